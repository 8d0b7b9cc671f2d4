package com.valtabex.qq.musiclibrary.service.model;

/**
 * 配置信息
 */
public class ConfigEntity {
}
