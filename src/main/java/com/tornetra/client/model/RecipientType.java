/*
 * Three recipient kinds with fixed codes 0, 1 and 2; all() returns them in declaration order in a
 * new array.
 */
package com.tornetra.client.model;

public enum RecipientType {
    GROUP(0),
    SUBGROUP(1),
    USER(2);

    public final int code;

    RecipientType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final RecipientType[] all() {
        return new RecipientType[]{GROUP, SUBGROUP, USER};
    }
}
