package com.jallenia.wifi.ui.wifi.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ActivityUnitConvertBinding

/** The three converters: the typed field drives the others of its group. */
@RunWith(RobolectricTestRunner::class)
class UnitConvertTest {

    private fun open(type: String): ActivityUnitConvertBinding {
        val intent = Intent(RuntimeEnvironment.getApplication(), UnitConvertActivity::class.java)
            .putExtra("type", type)
        return Robolectric.buildActivity(UnitConvertActivity::class.java, intent).setup().get().mDataBinding
    }

    private fun EditText.type(text: String) {
        requestFocus()
        setText(text)
    }

    @Test
    fun millimetresGiveMetres() {
        val binding = open("长度转换")
        assertEquals(View.VISIBLE, binding.layoutLength.visibility)
        assertEquals(View.GONE, binding.layoutTemperature.visibility)
        binding.etMm.type("5000")
        assertEquals("5", binding.etM.text.toString())
    }

    @Test
    fun celsiusGivesFahrenheitAndKelvin() {
        val binding = open("温度转换")
        binding.etSsd.type("100")
        assertEquals("212", binding.etHsd.text.toString())
        assertEquals("373.15", binding.etKsd.text.toString())
    }

    @Test
    fun hoursGiveMinutes() {
        val binding = open("时间转换")
        binding.etTimeH.type("2")
        assertEquals("120", binding.etTimeM.text.toString())
    }
}
