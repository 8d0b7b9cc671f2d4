package com.valtabex.qq.musiclibrary.service.model;

/**
 * 题型分类下标
 */
public class ClassifyIndexEntity {
}
