/*
 * Serializable read-only record with an id, a name, start and end time strings, a status int, a
 * join flag and one untyped activity record.
 */
package com.rennofen.mall.model.main;

import java.io.Serializable;

public class RedPacketModel implements Serializable {

    private String endTime;
    /**
     * An int rather than a boolean; the class does not say which values mean joined.
     */
    private int hasJoin;
    private int id;
    private String name;
    /**
     * Typed as Object, so callers must check the runtime type before casting.
     */
    private Object redPacketActivityRecord;
    private String startTime;
    private int status;

    public String getEndTime() {
        return endTime;
    }

    public int getHasJoin() {
        return hasJoin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getRedPacketActivityRecord() {
        return redPacketActivityRecord;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }
}
