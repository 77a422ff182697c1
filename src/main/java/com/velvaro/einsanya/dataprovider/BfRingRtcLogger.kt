/*
 * Shows or hides a BfLongClickEvent based on a small integer code, and for codes 1 to 10 passes a
 * fixed webp file name and 0 to its getTotalSpaceChange. Each of the two methods has its own table
 * of ten names, so the same code selects a different file depending on which method is called.
 * Both methods run in the same order: set VISIBLE, hide for null or 0, then pick the name.
 */
package com.velvaro.einsanya.dataprovider

import android.view.View

object BfRingRtcLogger {

    // type is not used here
    fun setOnCommentsSelectedListener(
        binding: BfLongClickEvent?,
        value: Int?,
        type: Int? = 1
    )
    {
        // Visible is the default, so any code outside 0..10, such as 11 or -1, leaves the binding
        // shown and passes no file name.
        binding?.visibility = View.VISIBLE

        // A null code hides the binding, and the when below then falls through to the empty else
        // branch.
        if (value==null) {
            binding?.visibility = View.GONE
        }

        when  (value) {
            // Code 0 hides the binding as null does, and no file name is passed.
            0  -> binding?.visibility = View.GONE
            1  ->
            {
                // A null binding ends the method here, after the safe calls above have already
                // done nothing. The check also lets getTotalSpaceChange be called below without a
                // safe call.
                if (binding == null) {
                    return
                }
                // For example, code 1 leaves the binding visible and passes this name with 0.
                binding.getTotalSpaceChange("parasiterende_forniti.webp", 0)
            }
            2 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("recycled_moez.webp", 0)


            }
            3 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("teenager_hervat.webp", 0)


            }
            4 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("glagolitic_seguito_maigi.webp", 0)


            }
            5 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("askush_filtrado_kanavan.webp", 0)


            }


            6 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("zgjeroje_paks_setengah.webp", 0)

            }
            7 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("comunicano_postupiti.webp", 0)

            }
            8 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("palauta_aesgcmprovider.webp", 0)

            }

            9 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("enotdir_dtsh.webp", 0)

            }
            10 -> {
                if (binding == null) {
                    return
                }

                binding.getTotalSpaceChange("swahili_simbole_programat.webp", 0)

            }
            else ->
            {
            }
        }
    }

    /**
     * Has the same shape as setOnCommentsSelectedListener, but bonusType selects from a different
     * set of ten names, so code 3 here passes scontext_tuvastamiseks_slaapklok.webp rather than
     * teenager_hervat.webp.
     */
    fun throwAndSkip(
        binding: BfLongClickEvent?,
        bonusType: Int?
    )
    {

        binding?.visibility = View.VISIBLE

        // Null and 0 both leave the binding GONE, while values above 10 or below 0 keep it
        // VISIBLE.
        if (bonusType==null) {
            binding?.visibility = View.GONE
        }
        when  (bonusType) {
            0  -> binding?.visibility = View.GONE
            1  -> {
                // Every numbered branch repeats this early exit, because binding is nullable and
                // getTotalSpaceChange is called on it directly.
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("aplikovanie_pankkitietosi.webp", 0)
            }
            2 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("blockinfo_swaying_fookus.webp", 0)

            }
            3 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("scontext_tuvastamiseks_slaapklok.webp", 0)

            }
            4 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("logchomhad_dimain.webp", 0)


            }

            5 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("vitamin_nimekirjast_shrunken.webp", 0)



            }
            6 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("blowing_prisijunkite.webp", 0)

            }
            7 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("javamoney_navexposed_imbricate.webp", 0)

            }

            8 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("selaimessasi_kuriais_otkazati.webp", 0)




            }
            9 -> {
                if (binding == null) {
                    return
                }
                binding.getTotalSpaceChange("anywhere_chiaro.webp", 0)


            }

            10 ->
            {
                if (binding == null) {
                    return
                }
                // This is the last mapped code, so 11 and up reach the empty else and only the
                // VISIBLE setting applies.
                binding.getTotalSpaceChange("magresulta_welcome.webp", 0)

            }
            else ->
            {
            }
        }
    }
}
