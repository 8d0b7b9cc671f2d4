/*
 * Holds one ordered item that is waiting for a review. The client fills content and star through
 * the setters and sends the whole object back, id included.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 订单待评价的商品（评价时整体回传）
 */
public class EvaluationOrderListEntity {

    /**
     * id has no accessor. Gson reads it from the JSON into the field and writes it from the field,
     * so it returns to the server unchanged.
     */
    private int id;//订单商品id，原样回传
    private String name;
    private String content;
    /**
     * star is a float, so fractional ratings such as 4.5 can be stored.
     */
    private float star;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }
}
