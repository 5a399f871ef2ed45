package com.example.harper_zhang.investrentapplication.view.adapter;

/**
 * Child entry of a Group (Group.getList_child / setList_child). Nothing fills or reads one yet.
 */
public class Chid {
}
