package com.norvotia.c.client.mvp.bean;

/**
 * An image of a product detail tab; a list of them sorts by id, the order the images were added.
 */
public class ImageBean implements Comparable<ImageBean> {

    private int id;
    private String imgPath;

    public ImageBean(int id, String imgPath) {
        this.id = id;
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public int compareTo(ImageBean another) {
        return Integer.compare(id, another.id);
    }
}
