package com.valtabex.qq.musiclibrary.service.model;

/**
 * 我的专题
 */
public class SpecialTiEntity {
}
