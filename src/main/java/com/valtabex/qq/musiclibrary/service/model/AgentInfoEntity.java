/*
 * Wraps only the agent record id returned by the server.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 代理信息
 */
public class AgentInfoEntity {

    private int id;

    public int getId() {
        return id;
    }
}
