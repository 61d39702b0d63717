/*
 * Shows one group chat's details and lets the user edit them, manage members, and leave or
 * dissolve the group. groupview loads the signed-in user and the group, fills the shared
 * GroupeditBody, decides from the owner member whether this user manages the group, and feeds the
 * member grid. Title and nickname edits come back through onActivityResult, and a new avatar comes
 * back through the upload LiveData observer. Each of these changes one field of body and then
 * calls groupedit, which sends the whole body. groupCode comes from the launch bundle in
 * initParms, and every request here uses it.
 */
package com.app.meal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.AppUtils
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.app.meal.R
import com.app.meal.databinding.ActGroupInfoBinding
import com.app.meal.engine.GlideEngine
import com.app.meal.entity.GoupviewEntity
import com.app.meal.entity.GroupeditBody
import com.app.meal.popup.PermissionPopup1
import com.app.meal.popup.TipsPopup
import com.app.meal.viewmodel.GroupChatInfoViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 群聊信息
 **/
class GroupChatInfoAct : BaseFullscreenVMActivity<GroupChatInfoViewModel, ActGroupInfoBinding>() {
    /**
     * Stays null until setAdapter runs in doBusiness, so calls on it are null-safe.
     */
    var adapter: CommonAdapter<GoupviewEntity.DataDTO.ScChatGroupMemberListDTO>?= null
    /**
     * True only when the signed-in user is the group owner. It controls the delete icons, the
     * extra add-member cell and whether tv_sure dissolves the group or quits it.
     */
    var manage=false
    var groupCode=""
    /**
     * Set when the add-member cell is tapped, so onResume knows to reload the member list on
     * return.
     */
    var intoadd=false
    /**
     * Single edit payload: groupview fills every field, each edit changes one field, and groupedit
     * sends all of them together.
     */
    val body= GroupeditBody()
    /**
     * Both the title and nickname editors use this request code, and the "state" extra in the
     * result tells them apart.
     */
    private val editRequestCode = 10
    /**
     * userCode of the owner member, recomputed on each load and used to hide the delete icon on
     * the owner's own cell.
     */
    var ownerCode=""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Changing the avatar first goes through the permission checks, which lead to the
            // image picker.
            R.id.lin_head -> {
                checkCameraPermissions()
            }
            R.id.lin_name -> {
                val bundle = Bundle()
                // State 2 asks UpdateInfoAct to edit the group title and state 3 the user's name
                // in this group, and onActivityResult reads the same key back from the result.
                bundle.putInt("state",2);
                _startActivityForResult(UpdateInfoAct::class.java,bundle,editRequestCode)

            }
            R.id.lin_nickname -> {
                val bundle = Bundle()
                bundle.putInt("state",3);
                _startActivityForResult(UpdateInfoAct::class.java,bundle,editRequestCode)

            }
            R.id.lin_more -> {
                _startActivity(GroupMemberMoreAct::class.java)
            }
            R.id.tv_sure -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    // The owner dissolves the group through groupremove, and any other member
                    // leaves through memberquit.
                    val result=if (!manage) viewModel.memberquit(groupCode) else viewModel.groupremove(groupCode)

                    if (result.code == 0 ) {
                        dismissProgress()
                        delay(200)
                        toast("解除成功")
                        // On success the user returns to MainAct and this screen closes, because
                        // the group is no longer available to them.
                        _startActivity(MainAct::class.java)
                        finish()
                    } else {
                        dismissProgress()
                        toasterr(result.msg)
                    }
                }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.linTop.title.text="群聊信息"
        viewBinding.linTop.linLeft.setOnClickListener(this)
        viewBinding.linName.setOnClickListener(this)
        viewBinding.linNickname.setOnClickListener(this)
        viewBinding.linMore.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.linHead.setOnClickListener(this)
        // On a successful upload the returned URL becomes body.groupHeader, the new avatar is
        // shown and the whole body is saved. On failure the previous header is kept and only the
        // message is shown.
        viewModel?.uploadFileEntityLiveData?.observe(this) {
            if (it != null) {
                dismissProgress()
                if (it.code == 0) {
                    if (it.data != null) {
                        body.groupHeader = it.data.url
                        if (!TextUtils.isEmpty(body.groupHeader)) {
                            GlideUtils.loadCircle(mContext, body.groupHeader, viewBinding?.imgHead)
                        }
                        groupedit()
                    }

                } else {
                    showToast(0, it.msg)
                }

            }
        }
        // An empty list gives the grid an adapter before the asynchronous load in groupview fills
        // it.
        setAdapter(ArrayList())
        groupview()
    }
    fun groupview() {
        viewModel.viewModelScope.launch {
            showProgress()
            // The current user's info is fetched before the group, so its userCode is ready for
            // the owner check below.
            val personal=viewModel.personalInfo()
            val result =viewModel.groupview(groupCode)
            dismissProgress()
            if (result.code == 0 ) {
                val data=result.data
                if (data!=null){
                    body.groupCode=groupCode

                    // Blank server values become "" so the body never sends null for header, title
                    // or name.
                    body.groupHeader= if (TextUtils.isEmpty(data.groupHeader))"" else data.groupHeader
                    body.groupTitle= if (TextUtils.isEmpty(data.groupTitle))"" else data.groupTitle
                    body.userGroupName=if (TextUtils.isEmpty(data.userName)) "" else{ data.userName}
                    viewBinding.tvGroupTitle.text=body.groupTitle
                    GlideUtils.loadCircle(mContext,body.groupHeader,viewBinding.imgHead)
                    viewBinding.tvUserName.text=body.getUserGroupName()
                    // Both values are reset before each scan, so a reload after member changes
                    // recomputes them from scratch.
                    manage=false
                    ownerCode=""
                    // Member type "9" marks the group owner. The owner's userCode goes into ownerCode,
                    // and manage is set only when that code matches the signed-in user from
                    // personalInfo. If several members carry "9", the last one wins.
                    if (data.scChatGroupMemberList!=null && data.scChatGroupMemberList!!.size>0) {
                        for (member in data.scChatGroupMemberList!!){
                            if ("9"==member.userType){
                                ownerCode=member.userCode
                                if (member.userCode.equals(personal.data?.userCode))  manage=true
                            }
                        }
                        // The adapter takes the server's list, and the add-member cell below is
                        // appended to that same list.
                        adapter?.datas=data.scChatGroupMemberList
                    }else
                        adapter?.clearDatas()

                    //自己就是群主
                    if (manage){
                        //群成员
                        val dto=GoupviewEntity.DataDTO.ScChatGroupMemberListDTO()
                        // State 1 marks the synthetic add-member cell, which has no userCode or
                        // memCode. For example, an owner viewing 3 members sees 4 cells, and the
                        // last one shows the plus icon.
                        dto.state=1
                        adapter?.datas?.add(dto)
                        adapter?.notifyDataSetChanged()
                        viewBinding.tvSure.text="解散群聊"
                    }else
                        viewBinding.tvSure.text="退出群聊"
                }

            } else {
                toasterr(result.msg)
            }
        }
    }
    /**
     * Builds the member grid. Each cell shows an avatar and an optional delete icon, and both read
     * manage and ownerCode at bind time, so a rebind reflects the latest load.
     */
    fun setAdapter(list: ArrayList<GoupviewEntity.DataDTO.ScChatGroupMemberListDTO>){
        adapter= object : CommonAdapter<GoupviewEntity.DataDTO.ScChatGroupMemberListDTO>(mContext, R.layout.item_group_head,list) {
            override fun convert(holder: ViewHolder?, t: GoupviewEntity.DataDTO.ScChatGroupMemberListDTO) {

                // The delete icon shows only when the viewer is the owner, the cell is a real
                // member, and that member is not the owner. For members [A owner, B] viewed by A,
                // only B gets the icon.
                if (!manage) {
                    holder?.setVisible(R.id.img_del,false)
                } else {
                    if (t.state == 1) {
                        holder?.setVisible(R.id.img_del,false)
                    } else {
                        if (ownerCode == t.userCode) {
                            holder?.setVisible(R.id.img_del,false)
                        } else {
                            holder?.setVisible(R.id.img_del,true)
                        }
                    }
                }

                if (t.state==1){
                    // The add-member cell uses a local plus drawable instead of a remote avatar.
                    GlideUtils.loadCircle(mContext!!, R.mipmap.add, holder?.getView(R.id.face_image) as ImageView?)
                }else{
                    GlideUtils.loadCircle(mContext!!,  if (TextUtils.isEmpty(t.userHeader)) "" else t.userHeader, holder?.getView(R.id.face_image) as ImageView?)
                }
                holder?.getView<ImageView>(R.id.face_image)?.let {
                    it.setOnClickListener {
                        // A tap on the add cell opens AddGroupMemberAct with the groupCode, and a
                        // tap on a member opens that member's profile by userCode.
                        if (t.state==1){
                            intoadd=true
                            val bundle=Bundle()
                            bundle.putString("groupCode",groupCode)
                            startActivity(AddGroupMemberAct::class.java,bundle)
                        }else{
                            val bundle=Bundle()
                            bundle.putString("userCode",t.userCode)
                            startActivity(ProfileInfoAct::class.java,bundle)
                        }
                    }
                }
                holder?.getView<ImageView>(R.id.img_del)?.let {
                    it.setOnClickListener {
                        // Removing a member first asks for confirmation, and only "确定" sends the
                        // request.
                        val popup = TipsPopup(mContext)
                        popup.setPopupGravity(Gravity.CENTER)
                        popup.showPopupWindow()
                        popup.setTitle("您是否要删除该成员")
                        popup.setLeftTitle("再想想")
                        popup.setRightTitle("确定")
                        popup.setSel(object : TipsPopup.Sel {
                            override fun sure() {
                                viewModel.viewModelScope.launch {
                                    showProgress()
                                    // Members are kicked out by memCode, not by userCode.
                                    val result = viewModel.Kickout(groupCode,t.memCode)
                                    dismissProgress()
                                    if (result.code == 0) {
                                        // The row is looked up when the kick-out response
                                        // arrives, as the holder may show another row by then.
                                        // The dialog stays open on failure so the user can retry.
                                        adapter!!.remove(t)
                                        popup.dismiss()
                                    } else {
                                        toasterr(result.msg)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
        viewBinding
            .recyclerview
            .layoutManager=GridLayoutManager(mContext,6)
        viewBinding.recyclerview.adapter=adapter
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so later resumes do not trigger another request.
        if (intoadd){
            intoadd=false
            groupview()
        }
    }
    /**
     * On Android 11 and above, the picker needs both all-files access and the camera and storage
     * permissions, and below that it needs only the permissions. If everything is already granted
     * the picker opens; otherwise the user is asked, and the picker opens only on a later tap once
     * every check passes.
     */
    fun checkCameraPermissions(){
        var showpop=true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                if (Utils.hasPermissions(mContext!!, android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    showpop = false
                }
            }
        }else{
            if (Utils.hasPermissions(mContext!!, android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE)
            ){
                showpop = false
            }
        }

        if (showpop){
            // The popup explains why the permissions are needed while the system dialog is up, and
            // it closes in the request callback whatever the outcome.
            val popup = PermissionPopup1(mContext)
            popup.setPopupGravity(Gravity.TOP)
            popup.showPopupWindow()
            popup.setTitle("请允许" + getResources().getString(R.string.app_name) + "使用相机、存储权限")
            popup.setCount("我们需要获取您设备的相机、存储功能,用于在上传头像场景中读取和写入相册和文件内容")
            popup.setOnSure(object : PermissionPopup1.OnSure{
                override fun sure() {
                    popup.dismiss()
                }
            })
            PermissionX.init(this)
                .permissions(android.Manifest.permission.CAMERA,   android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    if (allGranted){
                        Log.i("test22","onDenied")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                // Once the runtime permissions are granted, Android 11 and above
                                // still needs all-files access, so the user is sent to that system
                                // settings page for this package.
                                val intent =  Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + AppUtils.getPackageName(mContext)))
                                startActivityForResult(intent,100)
                            }
                        }
                    }
                }
        }else{
            selHead()
        }
    }
    /**
     * Opens the gallery for a single image and uploads it. The upload result is handled by the
     * uploadFileEntityLiveData observer set up in doBusiness.
     */
    fun selHead(){
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    if (allGranted) {

                        PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofImage()) // 选择类型
                            .setMaxSelectNum(1) // 最大选择数量
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    for (media in result!!) {
                                        var path: String
                                        // On Android 10 and above the picker's path is parsed as a
                                        // Uri and resolved to a file path through
                                        // Utils.getRealPathFromUri.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            path = Utils.getRealPathFromUri(mContext, Uri.parse(media.path));
                                        } else {
                                            path = media.path
                                        }

                                        // The progress shown here is dismissed by the upload
                                        // observer when its result arrives.
                                        showProgress()
                                        viewModel.uploadfile(path)
                                    }
                                }
                                override fun onCancel() {}
                            })
                    }
                }
            })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results the editor confirmed with RESULT_OK are applied, and empty text is ignored.
        // For example, state 2 with data "Team" sets the title label and body.groupTitle to
        // "Team", then saves.
        if (Activity.RESULT_OK == resultCode) {
            if (editRequestCode == requestCode) {
                val state=data?.getIntExtra("state",0)
                if (state==2){
                    val info =data?.getStringExtra("data")
                    if (!TextUtils.isEmpty(info)){
                        viewBinding.tvGroupTitle.text=info
                        body.groupTitle=info
                        groupedit()
                    }
                }
                if (state==3){
                    val info =data?.getStringExtra("data")
                    if (!TextUtils.isEmpty(info)){
                        viewBinding.tvUserName.text=info
                        body.userGroupName=info
                        groupedit()
                    }
                }
            }
        }
    }
    /**
     * Sends the whole body, so each save also resends the other fields as they were last loaded or
     * edited.
     */
    fun groupedit() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result =viewModel.groupedit(body)
            dismissProgress()
            if (result.code != 0 ) {
                toasterr(result.msg)
            } else {
                // The short pause after dismissing the progress lets it close before the success
                // toast appears.
                delay(200)
                toast("保存成功")
            }
        }
    }

    override fun initParms(parms: Bundle?) {
        parms?.let {
            // A missing groupCode becomes "", and every request then uses that empty code.
            groupCode=it.getString("groupCode","")
        }
    }
}
