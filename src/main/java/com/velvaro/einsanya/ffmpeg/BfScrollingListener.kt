package com.velvaro.einsanya.ffmpeg

data class BfScrollingListener(
    val key: String,
    val name: String,
    val label: String,
    val path: String,
    val count: Int,
    val annuitant: String,
    val multipartite: String,
    val dioxide: String
) {
    /**
     * Printed labels differ from property names, e.g. key prints as pentahedron and count as
     * tanghan.
     */
    override fun toString(): String =
        "BfScrollingListener(pentahedron=$key, liege=$name, earthman=$label, predigest=$path, tanghan=$count, " +
            "annuitant=$annuitant, multipartite=$multipartite, dioxide=$dioxide)"
}
