// Stand-in for the app's unreachable REST API: template texts, uploads and chat history calls.
package backend;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreRoutes {
    public static void register(Backend b) {
        b.route("viewText", req -> {
            String code = req.param("tCode");
            String text = req.store().texts.get(code);
            if (!req.store().texts.containsKey(code)) {
                throw new Fail("没有这个文本");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tCode", code);
            data.put("tMsg", text);
            return data;
        });
        Handler upload = req -> {
            Request.Upload file = req.files.get("file");
            if (file == null) {
                throw new Fail("请选择文件");
            }
            return Reply.ok("上传成功", fileData(b.saveFile(file.fileName, file.bytes)));
        };
        b.route("filetoAliyunOSS", upload);
        b.route("filetoAliyunOSS1", upload);
        b.route("filetoAliyunOSS2", upload);
        b.route("fileSliceUpload1", CoreRoutes::sliceUpload);
        b.route("mongolist", req -> {
            String user = req.user().userCode;
            int size = req.intParam("pagesize", 20);
            int index = req.intParam("pageindex", 1);
            if (size < 1 || index < 1) {
                throw new Fail("参数错误");
            }
            // page 1 is the newest messages; each page is in time order, oldest first
            List<Store.ChatMessage> all = req.store().history(user, req.required("to", "参数错误: to"));
            int end = all.size() - (index - 1) * size;
            List<Store.ChatMessage> rows = end <= 0 ? new ArrayList<>() : new ArrayList<>(all.subList(Math.max(0, end - size), end));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            data.put("total", all.size());
            return data;
        });
    }

    static Map<String, Object> fileData(String url) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        data.put("filePath", url);
        return data;
    }

    /** One slice of a file; the last one joins the slices, checks the whole file and keeps it. */
    private static Object sliceUpload(Request req) throws NoSuchAlgorithmException {
        Request.Upload slice = req.files.get("sliceFile");
        if (slice == null) {
            throw new Fail("请选择文件");
        }
        String fileMd5 = req.required("fileMd5", "缺少fileMd5");
        int count = req.intParam("sliceCount", 0);
        int total = req.intParam("totalSliceCount", 0);
        if (total < 1 || count < 1 || count > total) {
            throw new Fail("分片序号错误");
        }
        if (!md5(slice.bytes).equalsIgnoreCase(req.required("sliceMd5", "缺少sliceMd5"))) {
            throw new Fail("分片校验失败");
        }
        Map<String, byte[][]> uploads = req.store().sliceUploads;
        byte[][] slices = uploads.get(fileMd5);
        if (slices == null || slices.length != total) {
            slices = new byte[total][];
            uploads.put(fileMd5, slices);
        }
        slices[count - 1] = slice.bytes;
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] s : slices) {
            if (s == null) {
                return Reply.ok("分片上传成功", null);
            }
            whole.write(s, 0, s.length);
        }
        uploads.remove(fileMd5);
        byte[] bytes = whole.toByteArray();
        if (!md5(bytes).equalsIgnoreCase(fileMd5)) {
            throw new Fail("文件校验失败");
        }
        String ext = req.param("fileExtension");
        String url = req.backend.saveFile(ext == null || ext.isEmpty() ? slice.fileName : "file." + ext, bytes);
        return Reply.ok("上传成功", fileData(url));
    }

    static String md5(byte[] bytes) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
