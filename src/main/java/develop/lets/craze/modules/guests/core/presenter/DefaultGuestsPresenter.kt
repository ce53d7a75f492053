/*
 * Drives the guests screen. onCreate sets up the view and starts loading, interactor results end
 * the loading state and show the users or an error, and a tapped row opens that user's profile
 * through the wireframe.
 */
package develop.lets.craze.modules.guests.core.presenter

import android.content.Intent

import develop.lets.craze.common.models.UserData
import develop.lets.craze.modules.guests.adapter.AdapterGuestsListener
import develop.lets.craze.modules.guests.core.interactor.GuestsInteractor
import develop.lets.craze.modules.guests.core.interactor.GuestsInteractorListener
import develop.lets.craze.modules.guests.core.view.GuestsView
import develop.lets.craze.modules.guests.wireframe.GuestsWireframe

class DefaultGuestsPresenter(private val view: GuestsView, private val interactor: GuestsInteractor, private val wireframe: GuestsWireframe) : GuestsPresenter, AdapterGuestsListener, GuestsInteractorListener {

    /**
     * Order matters: the adapter and listener must be in place before getData, and setArguments
     * must run before getData so the request carries the venue id.
     */
    override fun onCreate(intent: Intent?) {
        view.initAdapter(this)
        view.setImageBg(interactor.getImageBg())
        interactor.setArguments(intent)
        interactor.setListener(this)
        view.setOnBackClick { wireframe.close() }
        view.initRequest()
        interactor.getData()
    }

    override fun onClickUser(userData: UserData) {
        wireframe.openProfileFeed(userData)
    }

    /**
     * finishRequest comes first in both outcomes, so the loading state started by initRequest ends
     * whether the call succeeds or fails.
     */
    override fun onGetUsers(users: List<UserData>) {
        view.finishRequest()
        view.onGetData(users)
    }

    override fun onError(resId: Int) {
        view.finishRequest()
        view.error(resId)
    }
}
