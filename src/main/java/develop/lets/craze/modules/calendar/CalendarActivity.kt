/*
 * Hosts the calendar screen. Injection comes first, then the injected view's layout is shown and
 * the launching intent goes to the presenter. Until the activity is destroyed, it listens on the
 * app bus for image-upload events and refreshes the view.
 */
package develop.lets.craze.modules.calendar

import android.os.Bundle

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseActivity
import develop.lets.craze.common.utils.bus.EventImageUploaded
import develop.lets.craze.common.utils.bus.RxBus
import develop.lets.craze.modules.calendar.core.presenter.CalendarPresenter
import develop.lets.craze.modules.calendar.core.view.CalendarView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class CalendarActivity : BaseActivity() {

    @Inject
    lateinit var view: CalendarView

    @Inject
    lateinit var presenter: CalendarPresenter

    private var disposableImage: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view and presenter are used below, because both are lateinit and
        // would throw if read first.
        MyApp.injector.inject(this)
        setContentView(view.getView())
        presenter.onCreate(intent)
        registerEvent()
    }

    private fun registerEvent() {
        // The null check stops a repeated call from adding a second subscription.
        if (disposableImage == null) {
            // Only EventImageUploaded items pass through, and they are delivered on the main
            // thread, where the view can be updated.
            disposableImage = RxBus.publisher
                .filter { it is EventImageUploaded }
                .map{ it as EventImageUploaded }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it?.run{
                        view.updateView()
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing and clearing the field stops the bus from calling into this view after
        // destruction.
        disposableImage?.dispose()
        disposableImage = null
    }
}
