/*
 * Collects call parameters into a UNF_JSON, one typed array per kind of value, and serializes it
 * with Gson for a middleware call. Callers put values, read getJsonString, then call cleanJsonData
 * before filling the same object again; getJsonObj decodes in the other direction. The single
 * payload object is the only state, so puts from two callers on one instance end up in the same
 * arrays.
 */
package com.talrarex.unf.client;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * Builds the JSON payload of a middleware call: values are appended in the order they are put,
 * and the receiver reads them back by position.
 */
public class PlatformJsonUtil {
    /**
     * One Gson instance is shared by every builder, since it keeps no per-call state.
     */
    private static final Gson GSON = new Gson();
    private UNF_JSON json = new UNF_JSON();

    public void putString(String value) {
        // Each put copies the array into one a slot longer and writes the new value last, so n
        // puts cost n copies and the array keeps the order of the puts.
        json.paramsStr = Arrays.copyOf(json.paramsStr, json.paramsStr.length + 1);
        json.paramsStr[json.paramsStr.length - 1] = value;
    }

    /**
     * Puts the whole string list at once, in place of the strings put so far, so one object can be
     * refilled for a second call of the same form (API.checkApi does so).
     */
    public void putString(String[] values) {
        // clone keeps later changes to the caller's array out of the payload; a null array throws
        // NullPointerException here.
        json.paramsStr = values.clone();
    }

    public void putInt(int value) {
        // Same grow-by-one pattern as putString, but ints live in their own array, so the order
        // between an int and a string put is not kept.
        json.paramsInt = Arrays.copyOf(json.paramsInt, json.paramsInt.length + 1);
        json.paramsInt[json.paramsInt.length - 1] = value;
    }

    public void putBool(boolean value) {
        json.paramsBool = Arrays.copyOf(json.paramsBool, json.paramsBool.length + 1);
        json.paramsBool[json.paramsBool.length - 1] = value;
    }

    public void putFloat(float value) {
        json.paramsFloat = Arrays.copyOf(json.paramsFloat, json.paramsFloat.length + 1);
        json.paramsFloat[json.paramsFloat.length - 1] = value;
    }

    public void putLong(long value) {
        json.paramsLong = Arrays.copyOf(json.paramsLong, json.paramsLong.length + 1);
        json.paramsLong[json.paramsLong.length - 1] = value;
    }

    /**
     * Empties the payload, so the object can be filled again for another call.
     */
    public void cleanJsonData() {
        // A fresh UNF_JSON starts every array at length zero, which also drops any array installed
        // by putString(String[]).
        json = new UNF_JSON();
    }

    public String getJsonString() {
        return GSON.toJson(json);
    }

    /**
     * Decodes a payload; arrays the text leaves out come back empty, and null text gives null.
     */
    public UNF_JSON getJsonObj(String jsonString) {
        return GSON.fromJson(jsonString, UNF_JSON.class);
    }
}
