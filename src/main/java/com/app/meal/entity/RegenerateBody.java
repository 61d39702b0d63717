package com.app.meal.entity;

public class RegenerateBody {
    private String mealCode;
    private String mealType;
    private String mealContent;
    private String mealIsm;
    private String mealSign;
    private String duration;
    private String videoImage;

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getMealContent() {
        return mealContent;
    }

    public void setMealContent(String mealContent) {
        this.mealContent = mealContent;
    }

    public String getMealIsm() {
        return mealIsm;
    }

    public void setMealIsm(String mealIsm) {
        this.mealIsm = mealIsm;
    }

    public String getMealSign() {
        return mealSign;
    }

    public void setMealSign(String mealSign) {
        this.mealSign = mealSign;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }
}
