/*
 * Two Strings with plain getters and setters, both null until set; nothing here limits which
 * report types are allowed.
 */
package com.app.meal.entity;

/**
 * A report from the chat screens: the chosen reason and the user's own words.
 */
public class ReportBody {
    /**
     * reportType is free text, not an enum, so any String is accepted.
     */
    private String reportType;
    private String complianContent;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getComplianContent() {
        return complianContent;
    }

    public void setComplianContent(String complianContent) {
        this.complianContent = complianContent;
    }
}
