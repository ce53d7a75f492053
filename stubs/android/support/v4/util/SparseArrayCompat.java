// Stand-in for the Android Support Library's android.support.v4.util.SparseArrayCompat, which
// material-calendarview 1.4.3's MonthPagerAdapter uses (constructor, get, put): Android's SparseArray
// does the same work.
package android.support.v4.util;

import android.util.SparseArray;

public class SparseArrayCompat<E> extends SparseArray<E> {
}
