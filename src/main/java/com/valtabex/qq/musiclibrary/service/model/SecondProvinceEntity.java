package com.valtabex.qq.musiclibrary.service.model;

/**
 * 省市
 */
public class SecondProvinceEntity {
}
