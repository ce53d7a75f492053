package develop.lets.craze.common.base

import androidx.fragment.app.Fragment

/**
 * Base fragment with common functional
 */
abstract class BaseFragment : Fragment()
