package com.app.meal.interfaces;

import com.app.meal.entity.ContactItemBean;

import java.util.List;

/**
 * Gives contacts their index letter and orders them by it.
 */
public interface IIndexBarDataHelper {
    /** Sets each contact's baseIndexTag and sorts the list in place: A to Z, then "#". */
    void sortSourceDatas(List<ContactItemBean> datas);
}
