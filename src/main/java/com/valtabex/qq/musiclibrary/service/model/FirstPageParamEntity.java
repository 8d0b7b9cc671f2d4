package com.valtabex.qq.musiclibrary.service.model;

/**
 * 商城首页数据
 */
public class FirstPageParamEntity {
}
