package com.ixravo.app.view

/**
 * Selects whether data is drawn as a line graph or a bar chart.
 */
enum class LineType{
    LINE_GRAPH,//折线图
    BAR_CHART//柱状图
}
