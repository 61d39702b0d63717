/*
 * Holds five double sizes in the nested DataDTO: maxSpace, usedSpace and the audio, image and
 * video parts. None of them is computed here, so usedSpace is never checked against the sum of the
 * three parts or against maxSpace.
 */
package com.app.meal.entity;

public class MyspaceEntity {

    public static class DataDTO {
        /**
         * Starts at 0.0, so dividing usedSpace by it while unset gives Infinity (5.0 / 0.0) or NaN
         * (0.0 / 0.0), not an exception.
         */
        private double maxSpace;
        private double usedSpace;
        private double audioSpace;
        private double imageSpace;
        private double videoSpace;

        public double getMaxSpace() {
            return maxSpace;
        }

        public void setMaxSpace(double maxSpace) {
            this.maxSpace = maxSpace;
        }

        public double getUsedSpace() {
            return usedSpace;
        }

        public void setUsedSpace(double usedSpace) {
            this.usedSpace = usedSpace;
        }

        public double getAudioSpace() {
            return audioSpace;
        }

        public void setAudioSpace(double audioSpace) {
            this.audioSpace = audioSpace;
        }

        public double getImageSpace() {
            return imageSpace;
        }

        public void setImageSpace(double imageSpace) {
            this.imageSpace = imageSpace;
        }

        public double getVideoSpace() {
            return videoSpace;
        }

        public void setVideoSpace(double videoSpace) {
            this.videoSpace = videoSpace;
        }
    }
}
