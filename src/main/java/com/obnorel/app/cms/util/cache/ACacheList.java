/*
 * Serializable wrapper that lets a generic list be stored as one object.
 */
package com.obnorel.app.cms.util.cache;

import java.io.Serializable;
import java.util.List;

public class ACacheList<T> implements Serializable {
    public List<T> list;
}
