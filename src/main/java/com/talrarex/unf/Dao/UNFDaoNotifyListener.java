/*
 * Declares the single callback that receives a registered id's middleware message: three int
 * arguments and a string list.
 */
package com.talrarex.unf.Dao;

import java.util.List;

/**
 * Receives the middleware messages of an id registered through UNFDatabase, unchanged.
 */
public interface UNFDaoNotifyListener {
    void notifyMessage(int id, int arg1, int arg2, int arg3, List<String> list);
}
