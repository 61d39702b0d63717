/*
 * A plain bean for one chat message envelope: sender and receiver strings, the sender's name and
 * photo, a date, a type, and a nested TextDTO holding the content. Every field is a String,
 * including the date and the media durations, so any consumer must parse or format them itself.
 * Unlike ChatInfoBean, it is not Serializable.
 */
package com.app.meal.imentity;

public class SocketBody {
    private String from;
    private String to;
    private String name;
    private String photo;
    /**
     * The date is stored as received text; nothing here parses or validates it.
     */
    private String date;
    /**
     * There are two type fields, this one and TextDTO.type, and nothing in this class ties their
     * values together.
     */
    private String type;
    private TextDTO text;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TextDTO getText() {
        return text;
    }

    public void setText(TextDTO text) {
        this.text = text;
    }

    /**
     * One object has slots for text, image, video and voice content at once. Nothing enforces
     * which ones are set, so readers should branch on a type field rather than test for null.
     */
    public static class TextDTO {
        private String type;
        private String message;
        private String img;
        /**
         * Durations are strings, so an empty or non-numeric value only fails when a consumer
         * converts it.
         */
        private String videoSeconds;
        private String videoThumbImg;
        private String videoUrl;
        private String voiceSeconds;
        private String voiceUrl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideoSeconds() {
            return videoSeconds;
        }

        public void setVideoSeconds(String videoSeconds) {
            this.videoSeconds = videoSeconds;
        }

        public String getVideoThumbImg() {
            return videoThumbImg;
        }

        public void setVideoThumbImg(String videoThumbImg) {
            this.videoThumbImg = videoThumbImg;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVoiceSeconds() {
            return voiceSeconds;
        }

        public void setVoiceSeconds(String voiceSeconds) {
            this.voiceSeconds = voiceSeconds;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }
    }
}
