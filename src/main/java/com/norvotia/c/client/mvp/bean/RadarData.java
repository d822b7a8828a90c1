package com.norvotia.c.client.mvp.bean;

/**
 * One axis of the radar chart: its title and the score drawn on it.
 */
public class RadarData {

    private String title;
    private double percentage;

    public RadarData(String title, double percentage) {
        this.title = title;
        this.percentage = percentage;
    }

    public String getTitle() {
        return title;
    }

    public double getPercentage() {
        return percentage;
    }
}
