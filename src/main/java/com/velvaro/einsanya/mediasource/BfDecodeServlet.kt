package com.velvaro.einsanya.mediasource

interface BfDecodeServlet {
    /**
     * Shared mutable strings, empty until assigned; every reader sees the same process-wide
     * values.
     */
    companion object {
        var mineSpeed = ""
        var activeWidth = ""
        var streamElements = ""
        var createStarted = ""
        var drawHint = ""
        var inlineLabel = ""
        var cityType = ""
        var slackApi = ""
    }
}
