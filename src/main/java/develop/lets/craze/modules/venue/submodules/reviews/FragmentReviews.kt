/*
 * Hosts the reviews screen. On creation it gets its presenter and view injected and passes its
 * arguments bundle to the presenter, and it then returns the injected view's root as its layout.
 */
package develop.lets.craze.modules.venue.submodules.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import develop.lets.craze.app.MyApp
import develop.lets.craze.common.base.BaseFragment
import develop.lets.craze.modules.venue.submodules.reviews.core.presenter.ReviewsPresenter
import develop.lets.craze.modules.venue.submodules.reviews.core.view.ReviewsView

import javax.inject.Inject

class FragmentReviews : BaseFragment() {

    @Inject
    lateinit var presenter: ReviewsPresenter
    @Inject
    lateinit var view: ReviewsView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the presenter is used, because reading a lateinit field
        // before it is assigned throws.
        with(MyApp.injector) {
            inject(this@FragmentReviews)
            presenter.onCreate(arguments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = view.getView()

}
