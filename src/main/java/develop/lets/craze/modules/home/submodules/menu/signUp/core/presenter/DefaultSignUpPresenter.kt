/*
 * Drives the sign-up form by wiring the view's click callbacks to the interactor and relaying the
 * interactor's results to the view and to an optional layout listener. onCreate must run first,
 * because it registers this presenter with the interactor and installs every click handler. A
 * birthday tap goes to the interactor, then to a date picker on the view, then back to the
 * interactor for formatting, and ends as the birthday text. Each sign-up attempt opens with
 * initRequest, and each reported outcome closes with finishRequest.
 */
package develop.lets.craze.modules.home.submodules.menu.signUp.core.presenter

import develop.lets.craze.modules.home.submodules.menu.signUp.SignUpLayoutListener
import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.SignUpInteractor
import develop.lets.craze.modules.home.submodules.menu.signUp.core.interactor.SignUpInteractorActions
import develop.lets.craze.modules.home.submodules.menu.signUp.core.view.SignUpView

class DefaultSignUpPresenter(
    private val view: SignUpView,
    private val interactor: SignUpInteractor
) : SignUpPresenter, SignUpInteractorActions {
    /**
     * Stays null until setListener is called, and every use goes through ?., so outcomes reported
     * before that reach only the view.
     */
    private var listener: SignUpLayoutListener? = null

    override fun onCreate() {
        this.interactor.setListener(this)

        this.view.setOnSignUpClicked(::signUp)

        this.view.setOnCancelClicked {
            this.view.clearFields()
            this.listener?.onCancelSignUpClicked()
        }

        this.view.setOnBirthdayClicked { this.interactor.prepareDatePciker() }
    }

    override fun onDateProcessed(date: String) = this.view.setBirthDayText(date)

    override fun onDatePickerPrepared(year: Int, month: Int, day: Int) {
        this.view.showDatePickerDialog(year, month, day, ::processDate)
    }

    private fun processDate(
        year: Int,
        month: Int,
        day: Int
    ) = this.interactor.processDate(year, month, day)

    private fun signUp() {
        this.listener?.initRequest()

        this.interactor.signUpUser(
            this.view.getFirstName(),
            this.view.getLastName(),
            this.view.getBirthday(),
            this.view.getEmail(),
            this.view.getUsername(),
            this.view.getPassword(),
            this.view.getPasswordRepeat()
        )
    }

    override fun setListener(listener: SignUpLayoutListener) {
        this.listener = listener
    }

    override fun onErrorFields(resId: Int) {
        this.listener?.finishRequest()
        this.view.showError(resId)
    }

    /**
     * The fields are cleared only here, after the message is shown, so a failed attempt keeps what
     * the user typed.
     */
    override fun onSuccessSignUp(resId: Int) {
        this.listener?.finishRequest()
        this.view.showError(resId)
        this.view.clearFields()
        this.listener?.onSuccessSignUp()
    }

    override fun onErrorSignUp(resId: Int) {
        this.listener?.finishRequest()
        this.view.showError(resId)
    }
}
