package com.valtabex.qq.musiclibrary.service.model;

/**
 * 首页底部模块
 */
public class DynamicModelEntity {
}
