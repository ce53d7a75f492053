// Stand-in for the Android Support Library's android.support.v4.view.PagerAdapter, which
// material-calendarview 1.4.3's CalendarPagerAdapter extends: AndroidX's PagerAdapter, as Jetifier
// would map it.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
