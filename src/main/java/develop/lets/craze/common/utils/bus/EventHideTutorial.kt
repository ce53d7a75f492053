package develop.lets.craze.common.utils.bus

import develop.lets.craze.common.utils.enums.KindOfTutorial

/**
 * Hides the TutorialViews of this kind, or every one for ALL.
 */
class EventHideTutorial(val kindOfTutorial: KindOfTutorial)
