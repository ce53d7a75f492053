package develop.lets.craze.modules.venue.submodules.happening.submodules.detailHappening.builder

import javax.inject.Scope

//Custom scope
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class DetailHappeningScope
