package com.valtabex.qq.musiclibrary.service.model;

/**
 * 专题列表
 */
public class SpecialListEntity {
}
