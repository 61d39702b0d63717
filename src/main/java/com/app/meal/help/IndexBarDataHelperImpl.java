/*
 * Tags each contact with an index letter, then sorts so the letters run A to Z and "#" comes last.
 * The tag is stored on each bean before the sort reads it.
 */
package com.app.meal.help;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import com.app.meal.entity.ContactItemBean;
import com.app.meal.interfaces.IIndexBarDataHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The index letter is the first letter of the name's pinyin (Chinese) or of the name itself; a name
 * that starts with anything else goes under "#".
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    private static Transliterator pinyin;

    @Override
    public void sortSourceDatas(List<ContactItemBean> datas) {
        if (datas == null) {
            return;
        }
        for (ContactItemBean bean : datas) {
            bean.setBaseIndexTag(indexTag(bean.getNickName()));
        }
        // Collections.sort is stable, so contacts with the same letter keep their input order, and
        // "#" compared with "#" is equal.
        Collections.sort(datas, (a, b) -> {
            boolean aOther = "#".equals(a.getBaseIndexTag());
            boolean bOther = "#".equals(b.getBaseIndexTag());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
        });
    }

    private static String indexTag(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Only the first code point is used, kept whole even when it is a surrogate pair.
        String latin = name.substring(0, Character.charCount(name.codePointAt(0)));
        // Transliterator needs Android 10 (API 29); on older systems a Chinese name goes under "#".
        if (Build.VERSION.SDK_INT >= 29) {
            if (pinyin == null) {
                pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = pinyin.transliterate(latin);
        }
        // Locale.ROOT keeps the casing fixed: under a Turkish locale "i" would become "İ" and fall
        // to "#". For example, "李" gives "lǐ", then "li", then "L".
        String first = latin.isEmpty() ? "" : latin.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.matches("[A-Z]") ? first : "#";
    }
}
