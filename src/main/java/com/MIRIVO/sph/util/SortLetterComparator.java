/*
 * Two "#" entries compare equal, and all other letters use plain String order, so "A" sorts before
 * "B", which sorts before "#".
 */
package com.MIRIVO.sph.util;

import com.MIRIVO.sph.bean.ChooseBrandBean;

import java.util.Comparator;

/**
 * Orders brands by sort letter, with the "#" group last.
 */
public class SortLetterComparator implements Comparator<ChooseBrandBean> {

    @Override
    public int compare(ChooseBrandBean o1, ChooseBrandBean o2) {
        if ("#".equals(o1.getSortLetter()) && !"#".equals(o2.getSortLetter())) return 1;
        if ("#".equals(o2.getSortLetter()) && !"#".equals(o1.getSortLetter())) return -1;
        // Plain compareTo is case-sensitive, so upper-case letters sort before lower-case ones.
        return o1.getSortLetter().compareTo(o2.getSortLetter());
    }
}
