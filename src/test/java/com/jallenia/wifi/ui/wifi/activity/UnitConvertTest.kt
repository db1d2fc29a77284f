package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityUnitConvertBinding
import kotlin.math.abs
import kotlin.math.max

/**
 * The three converters: a value typed into any field of a group gives every other field of it by
 * the unit definitions, within 0.1 % or the display's own rounding ([unit]).
 */
@RunWith(RobolectricTestRunner::class)
class UnitConvertTest {

    private fun open(type: String): ActivityUnitConvertBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), UnitConvertActivity::class.java)
            .putExtra("type", type)
        return Robolectric.buildActivity(UnitConvertActivity::class.java, intent).setup().get().mDataBinding
    }

    /** Types [typed] into each of [fields] in turn; [exact] gives field `to` for a value in field `from`. */
    private fun checkGroup(fields: List<EditText>, typed: String, unit: Double, exact: (Int, Int, Double) -> Double) {
        for ((from, field) in fields.withIndex()) {
            field.requestFocus()
            field.setText(typed)
            for ((to, other) in fields.withIndex()) {
                if (to == from) continue
                val want = exact(from, to, typed.toDouble())
                val shown = other.text.toString().toDouble()
                val names = other.resources.getResourceEntryName(field.id) + " → " + other.resources.getResourceEntryName(other.id)
                assertTrue("$typed $names: $shown, not $want", abs(shown - want) <= max(abs(want) * 0.001, unit) + 1e-9)
            }
        }
    }

    /** Checks a group whose units are fixed multiples of one base unit ([sizes], in that unit). */
    private fun checkFactors(fields: List<EditText>, sizes: List<Double>) =
        checkGroup(fields, "12345", 0.0001) { from, to, value -> value * sizes[from] / sizes[to] }

    @Test
    fun everyLengthFieldGivesTheOthers() {
        val binding = open("长度转换")
        assertEquals(View.VISIBLE, binding.layoutLength.visibility)
        assertEquals(View.GONE, binding.layoutTemperature.visibility)
        with(binding) {
            // In metres: 1 寸 = 1/30 米, 1 分 = 1/300 米, 1 厘 = 1/3000 米.
            checkFactors(
                listOf(etMm, etCm, etDm, etM, etLm, etLkm, etC, etF, etL),
                listOf(0.001, 0.01, 0.1, 1.0, 1000.0, 1000.0, 1 / 30.0, 1 / 300.0, 1 / 3000.0)
            )
        }
    }

    @Test
    fun everyTemperatureFieldGivesTheOthersWithTypedDecimals() {
        val binding = open("温度转换")
        val toCelsius = listOf<(Double) -> Double>({ it }, { (it - 32) / 1.8 }, { it - 273.15 }, { (it - 491.67) / 1.8 }, { it * 1.25 })
        val fromCelsius = listOf<(Double) -> Double>({ it }, { it * 1.8 + 32 }, { it + 273.15 }, { (it + 273.15) * 1.8 }, { it * 0.8 })
        with(binding) {
            // 0 is the value whose shift (n − 1) the watchers take from a constant.
            for (typed in listOf("36.6", "0")) {
                checkGroup(listOf(etSsd, etHsd, etKsd, etLsd, etLsds), typed, 0.01) { from, to, value ->
                    fromCelsius[to](toCelsius[from](value))
                }
            }
        }
    }

    @Test
    fun aClearedTemperatureFieldStaysEmptyAndZeroesTheOthers() {
        with(open("温度转换")) {
            val fields = listOf(etSsd, etHsd, etKsd, etLsd, etLsds)
            for (field in fields) {
                field.requestFocus()
                field.setText("5")
                field.setText("")
                fields.forEach { assertEquals(if (it == field) "" else "0", it.text.toString()) }
            }
        }
    }

    @Test
    fun everyTimeFieldGivesTheOthers() {
        val binding = open("时间转换")
        with(binding) {
            // In seconds: a year of 365 days, down to 1 皮秒 = 10^-12 秒.
            checkFactors(
                listOf(etTimeN, etTimeZ, etTimeT, etTimeH, etTimeM, etTimeS, etTimeHm, etTimeWm, etTimePm),
                listOf(31536000.0, 604800.0, 86400.0, 3600.0, 60.0, 1.0, 1e-3, 1e-6, 1e-12)
            )
        }
    }
}
