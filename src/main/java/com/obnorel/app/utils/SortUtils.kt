package com.obnorel.app.utils

import java.util.Arrays

/**
 * Offers an in-place ascending bubble sort that prints the array after every swap, and a binary
 * search that expects an array already sorted in ascending order.
 */
class SortUtils {

    /**
     * 数组升排序-冒泡
     */
    fun bubbleSort(array: IntArray): IntArray {
        val length = array.size
        for (i in 0 until length) {
            for (j in 0 until array.size - i - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    println(Arrays.toString(array))
                }
            }
        }
        // The same array instance that was passed in, now sorted.
        return array
    }

    /**
     * 二查找法
     */
    fun binarySearch(array: IntArray, target: Int): Int {
        var left = 0
        var right = array.size - 1
        while (left <= right) {
            val middle = (left + right) / 2
            if (target == array[middle]) {
                return middle
            } else if (target < array[middle]) {
                right = middle - 1
            } else {
                left = middle + 1
            }
        }
        // Also reached at once for an empty array, because right starts at -1. With duplicate
        // values, whichever matching index is hit first is returned.
        return -1
    }
}
