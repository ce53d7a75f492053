/*
 * Top-level default float constants for processing fees and taxes, with no logic.
 */
@file:JvmName("BottomSheetResumeDealTicketBoardKt")

package develop.lets.craze.common.utils.bottomSheet.resumeDeal

const val PROCESSING_FEE_DEFAULT = 0.029f
const val PROCESSING_FEE_TAXES_DEFAULT = 0.30f
const val TAXES_DEFAULT = 0.07f
