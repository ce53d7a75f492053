package develop.lets.craze.common.utils.bus

/**
 * Makes each TutorialView show itself again if its tutorial is still active.
 */
class EventShowTutorial
