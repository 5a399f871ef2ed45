package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Request of collection/undomulti and collection/undo: the collection ids. */
public class UndoCollectRequest {
    private List<String> ids;

    public UndoCollectRequest(List<String> ids) {
        this.ids = ids;
    }
}
