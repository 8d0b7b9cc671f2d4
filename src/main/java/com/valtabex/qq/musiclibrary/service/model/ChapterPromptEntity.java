/*
 * Gives the chapter-practice prompt text and an examStatus code that chooses which entry, if any,
 * is shown.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 章节练习提示
 */
public class ChapterPromptEntity {

    private String value;
    private int examStatus;//0 不显示 1 历年真题 2、3 其他入口

    public String getValue() {
        return value;
    }

    public int getExamStatus() {
        return examStatus;
    }
}
