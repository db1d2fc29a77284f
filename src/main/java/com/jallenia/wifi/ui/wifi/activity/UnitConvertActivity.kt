/*
 * Converts a number typed into one field into every other field of the same group, for the three
 * groups of fields held in layoutLength, layoutTemperature and layoutTime. initView reads the
 * launching Intent's "type" extra, shows the group whose title matches, and then calls initData,
 * which attaches one TextWatcher to each field. When the focused field is edited, its watcher
 * checks the text with isValidNumber, computes the other fields with bigDecimalMath or with Double
 * arithmetic, and writes them with setText, or writes "0" to them when the text is not a number.
 * The bound views' text is the only shared state, and a focus check stops those writes from
 * starting further conversions.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.ActivityUnitConvertBinding
import unnamed.StatusBarHelper

/**
 * Keeps no conversion state of its own. Every value lives in the bound fields' text, so each
 * recomputation starts from the text just typed into the focused field and never from an earlier
 * result.
 */
class UnitConvertActivity : AdBaseActivity<BaseViewModel<*>, ActivityUnitConvertBinding>() {

    /**
     * Key for bigDecimalMath. The when there compares it by string equality, so a caller selects
     * the multiply branch by passing this val or an equal string.
     */
    private val multiplyOp = "multiply"

    /**
     * Key that selects the divide branch of bigDecimalMath. Every call in this class passes either
     * this key or multiplyOp.
     */
    private val divideOp = "divide"

    /**
     * Parses both operands with BigDecimal(String), so typed decimals such as "0.1" stay exact and
     * are not turned into binary fractions. number1 is the raw field text and number2 is always a
     * nonzero literal from the watchers, so the divide branch never divides by zero. The result
     * goes straight to toString() and then into setText, so the scale and notation chosen here
     * decide exactly what the user sees.
     */
    private fun bigDecimalMath(
        number1: String,
        number2: String,
        methodKey: String
    ): BigDecimal {
        // Picks the operation by key. Each branch truncates or rounds to a fixed number of
        // decimals before returning.
        return when (methodKey) {
            multiplyOp -> {
                // The product is cut to four decimals with RoundingMode.DOWN, which drops extra
                // digits toward zero: "1.23456" × "3" = 3.70368 becomes 3.7036. stripTrailingZeros
                // can leave a negative scale, for example 2500.0000 becomes 2.5E+3. toPlainString
                // writes "2500", and parsing that again gives scale 0, so the returned value's
                // toString has no exponent.
                BigDecimal(
                    BigDecimal(number1).multiply(
                        BigDecimal(
                            number2
                        )
                    ).setScale(4, RoundingMode.DOWN).stripTrailingZeros()
                        .toPlainString()
                )
            }

            divideOp -> {
                // The first quotient, at scale 1 rounded DOWN, serves only to measure the result's
                // length. Its string is longer than 7 characters once the integer part has six
                // digits, or five with a minus sign. "123456789" / "1000" gives the probe 123456.7
                // (8 characters), so the second quotient rounds UP to 123456.8. "6000000" / "60"
                // gives 100000.0, which strips to 1E+5. That result is not rebuilt from a plain
                // string, so it prints as "1E+5".
                if (BigDecimal(number1).divide(
                        BigDecimal(number2),
                        1,
                        RoundingMode.DOWN
                    ).toString().length > 7
                )
//仅当结果过长时，生效，使用科学计数法，无法完全避免
                    BigDecimal(number1).divide(
                        BigDecimal(number2),
                        1,
                        RoundingMode.UP
                    ).stripTrailingZeros() else {
                    // Short results keep four decimals, cut toward zero, and are then rebuilt from
                    // plain text just as in the multiply branch. "10" / "3" gives 3.3333, and "1"
                    // / "1000" gives the probe 0.0 (3 characters) and then 0.001. Any quotient
                    // below 0.0001 in size is cut to zero.
                    BigDecimal(
                        BigDecimal(number1).divide(
                            BigDecimal(number2),
                            4,
                            RoundingMode.DOWN
                        ).stripTrailingZeros().toPlainString()
                    )
                }
            }

            else -> {
                BigDecimal(0.0)
            }
        }
    }

    /**
     * The watchers pass strings built from numbers straight to setText. This suppresses lint's
     * SetTextI18n warning for those calls.
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Every field name below resolves on the binding. Each watcher writes only to the fields
        // of its own group, so the length, temperature and time groups never update one another.
        with(mDataBinding) {
            /**
             * 绑定长度转换的输入框事件
             */
            etMm.addTextChangedListener(object : TextWatcher {
                // In every watcher in this method, only afterTextChanged does any work.
                // beforeTextChanged and onTextChanged are empty overrides that the TextWatcher
                // interface requires.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Fills each other length field from the text of etMm. Six of the results divide
                // and three multiply. For example, "1500" gives etM 1.5, etCm 150, etC 45, etF 450
                // and etL 4500.
                override fun afterTextChanged(s: Editable?) {
                    // setText on another field fires that field's watcher at once. That watcher
                    // stops at its own focus check, because only the field being typed in has
                    // focus. Without this check each write would start a new round of conversions,
                    // and the round would recurse back into this field.
                    if (etMm.hasFocus()) {
                        // Invalid text resets the other fields to "0", and this happens on every
                        // keystroke. Clearing the field, or typing only "-", zeroes the whole
                        // group but leaves the focused field as typed.
                        if (isValidNumber(s)) {
                            // The raw text goes to bigDecimalMath unchanged, so forms such as "1."
                            // or ".5" reach BigDecimal exactly as the user typed them.
                            val content = s.toString()
                            etM.setText(bigDecimalMath(content, "1000", divideOp).toString())
                            // etLm and etLkm get the same factor in every length watcher, and each
                            // one copies the other with a factor of 1, so the two fields always
                            // show the same value.
                            etLm.setText(bigDecimalMath(content, "1000000", divideOp).toString())
                            etDm.setText(bigDecimalMath(content, "100", divideOp).toString())
                            etCm.setText(bigDecimalMath(content, "10", divideOp).toString())
                            etLkm.setText(bigDecimalMath(content, "1000000", divideOp).toString())
                            // A multiply with a factor below 1 can fall under four decimals. "100"
                            // gives 3, "1" gives 0.03, and "0.001" gives 0.00003, which is cut to
                            // zero.
                            etC.setText(bigDecimalMath(content, "0.03", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "0.3", multiplyOp).toString())
                            etL.setText(bigDecimalMath(content, "3", multiplyOp).toString())
                        } else {
                            // The focused field keeps its own text. Only the other eight fields
                            // are written here.
                            etM.setText("0")
                            etLm.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etM.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etM as the source. Three factors divide and five multiply. For "2.5", etMm
                // gets 2500, etDm 25, etCm 250, etLm 0.0025, etC 75 and etL 7500.
                override fun afterTextChanged(s: Editable?) {
                    // The write to etMm below fires etMm's watcher, and that watcher returns at
                    // its focus check. This is why the two watchers can convert in opposite
                    // directions without bouncing values back and forth.
                    if (etM.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etMm.setText(bigDecimalMath(content, "1000", multiplyOp).toString())
                            // Dividing by 1000 can reach the fourth decimal, so "1" gives 0.001
                            // and "0.05" gives zero.
                            etLm.setText(bigDecimalMath(content, "1000", divideOp).toString())
                            etDm.setText(bigDecimalMath(content, "10", multiplyOp).toString())
                            etCm.setText(bigDecimalMath(content, "100", multiplyOp).toString())
                            etLkm.setText(bigDecimalMath(content, "1000", divideOp).toString())
                            // The three products use factors that are 1000 times those in etMm's
                            // watcher, matching the ratio etMm receives here. "0.1" gives 3, 30
                            // and 300.
                            etC.setText(bigDecimalMath(content, "30", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "300", multiplyOp).toString())
                            etL.setText(bigDecimalMath(content, "3000", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etLm.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etLm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etLm as the source. Every factor here is a multiply, so the results only
                // grow. "1" gives etMm 1000000, etM 1000, etDm 10000, etCm 100000, etC 30000, etF
                // 300000 and etL 3000000, all printed in full digits.
                override fun afterTextChanged(s: Editable?) {
                    if (etLm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etMm.setText(bigDecimalMath(content, "1000000", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "1000", multiplyOp).toString())
                            etDm.setText(bigDecimalMath(content, "10000", multiplyOp).toString())
                            etCm.setText(bigDecimalMath(content, "100000", multiplyOp).toString())
                            // A factor of 1 still passes the value through the four-decimal cut
                            // and the strip, so "2.50" appears in etLkm as "2.5", and "1.23456"
                            // appears as "1.2345".
                            etLkm.setText(bigDecimalMath(content, "1", multiplyOp).toString())
                            etC.setText(bigDecimalMath(content, "30000", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "300000", multiplyOp).toString())
                            etL.setText(bigDecimalMath(content, "3000000", multiplyOp).toString())
                        } else {
                            // The else branch runs whenever the text does not parse as a number,
                            // so deleting the last digit in etLm zeroes the eight other fields.
                            s.toString()
                            etMm.setText("0")
                            etM.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etDm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etDm as the source. For "3", etMm gets 300, etM 0.3, etLm 0.0003, etCm 30,
                // etC 9, etF 90 and etL 900.
                override fun afterTextChanged(s: Editable?) {
                    if (etDm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // The factor here is 100, while etMm's watcher divides by 100 to fill
                            // etDm, so the two directions are inverses.
                            etMm.setText(bigDecimalMath(content, "100", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "10", divideOp).toString())
                            // Quotients by 10000 reach exactly 0.0001 at an input of 1. Smaller
                            // inputs leave etLm and etLkm at zero.
                            etLm.setText(bigDecimalMath(content, "10000", divideOp).toString())
                            etCm.setText(bigDecimalMath(content, "10", multiplyOp).toString())
                            etLkm.setText(bigDecimalMath(content, "10000", divideOp).toString())
                            etC.setText(bigDecimalMath(content, "3", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "30", multiplyOp).toString())
                            etL.setText(bigDecimalMath(content, "300", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etM.setText("0")
                            etLm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etCm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etCm as the source. Five factors divide and three multiply. "5" gives etMm
                // 50, etM 0.05, etDm 0.5, etC 1.5 and etF 15.
                override fun afterTextChanged(s: Editable?) {
                    if (etCm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etMm.setText(bigDecimalMath(content, "10", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "100", divideOp).toString())
                            // Inputs below 10 give zero here, because 10 / 100000 is the smallest
                            // quotient that reaches 0.0001.
                            etLm.setText(bigDecimalMath(content, "100000", divideOp).toString())
                            etDm.setText(bigDecimalMath(content, "10", divideOp).toString())
                            etLkm.setText(bigDecimalMath(content, "100000", divideOp).toString())
                            etC.setText(bigDecimalMath(content, "0.3", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "3", multiplyOp).toString())
                            // 100 here gives 3000.
                            etL.setText(bigDecimalMath(content, "30", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etM.setText("0")
                            etLm.setText("0")
                            etDm.setText("0")
                            etLkm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etLkm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etLkm as the source and applies the same factors as etLm's watcher, with
                // the two fields' roles swapped. Each result is therefore identical to what typing
                // the same text into etLm would give.
                override fun afterTextChanged(s: Editable?) {
                    if (etLkm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etMm.setText(bigDecimalMath(content, "1000000", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "1000", multiplyOp).toString())
                            etDm.setText(bigDecimalMath(content, "10000", multiplyOp).toString())
                            etCm.setText(bigDecimalMath(content, "100000", multiplyOp).toString())
                            // Copies the value into etLm through the same cut to four decimals, so
                            // the two fields stay equal after either one is edited.
                            etLm.setText(bigDecimalMath(content, "1", multiplyOp).toString())
                            etC.setText(bigDecimalMath(content, "30000", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "300000", multiplyOp).toString())
                            etL.setText(bigDecimalMath(content, "3000000", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etM.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etC.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etC as the source. The factor for etMm is 33.33 while the other direction
                // uses 0.03. So "3" gives 99.99 in etMm here, whereas "100" typed into etMm gives
                // 3.
                override fun afterTextChanged(s: Editable?) {
                    if (etC.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // Multiplies by a two-decimal factor. The product for a whole-number
                            // input has at most two decimals, so the four-decimal cut leaves it
                            // unchanged.
                            etMm.setText(bigDecimalMath(content, "33.33", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "30", divideOp).toString())
                            etDm.setText(bigDecimalMath(content, "3", divideOp).toString())
                            // Divides by a fraction, so the result is larger than the input. "3" /
                            // "0.3" gives the probe 10.0, which strips to 1E+1, and rebuilding
                            // from the plain "10" prints "10".
                            etCm.setText(bigDecimalMath(content, "0.3", divideOp).toString())
                            // Quotients are cut to four decimals, so inputs below 3 show 0 here:
                            // 2 / 30000 gives 0, and 3 gives 0.0001.
                            etLkm.setText(bigDecimalMath(content, "30000", divideOp).toString())
                            etLm.setText(bigDecimalMath(content, "30000", divideOp).toString())
                            etF.setText(bigDecimalMath(content, "10", multiplyOp).toString())
                            etL.setText(bigDecimalMath(content, "100", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etM.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etLm.setText("0")
                            etF.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etF.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etF as the source. "3" gives etMm 9.999, etM 0.01, etDm 0.1, etCm 1, etC
                // 0.3 and etL 30.
                override fun afterTextChanged(s: Editable?) {
                    if (etF.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // The factor 3.333 has three decimals, so a one-decimal input still
                            // fits within four decimals: "1.5" × 3.333 gives 4.9995.
                            etMm.setText(bigDecimalMath(content, "3.333", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "300", divideOp).toString())
                            etDm.setText(bigDecimalMath(content, "30", divideOp).toString())
                            etCm.setText(bigDecimalMath(content, "3", divideOp).toString())
                            // Inputs below 30 show 0 here; 40 / 300000 = 0.00013 gives 0.0001.
                            etLkm.setText(bigDecimalMath(content, "300000", divideOp).toString())
                            etLm.setText(bigDecimalMath(content, "300000", divideOp).toString())
                            // etF and etC differ by a factor of 10 in this watcher and in etC's
                            // watcher, so typing in either field gives the matching value in the
                            // other.
                            etC.setText(bigDecimalMath(content, "10", divideOp).toString())
                            etL.setText(bigDecimalMath(content, "10", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etM.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etLm.setText("0")
                            etC.setText("0")
                            etL.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etL.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etL as the source. "3" gives etMm 0.9999, etM 0.001, etDm 0.01, etCm 0.1,
                // etC 0.03 and etF 0.3.
                override fun afterTextChanged(s: Editable?) {
                    if (etL.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // The four-decimal factor means inputs with decimals get truncated.
                            // "1.5" × 0.3333 = 0.49995, which is cut to 0.4999.
                            etMm.setText(bigDecimalMath(content, "0.3333", multiplyOp).toString())
                            etM.setText(bigDecimalMath(content, "3000", divideOp).toString())
                            etDm.setText(bigDecimalMath(content, "300", divideOp).toString())
                            etCm.setText(bigDecimalMath(content, "30", divideOp).toString())
                            // Inputs below 300 show 0 here; 300 / 3000000 gives 0.0001.
                            etLkm.setText(bigDecimalMath(content, "3000000", divideOp).toString())
                            etLm.setText(bigDecimalMath(content, "3000000", divideOp).toString())
                            // A factor of 0.01 turns a small input into zero: "0.001" gives
                            // 0.00001, which is cut away.
                            etC.setText(bigDecimalMath(content, "0.01", multiplyOp).toString())
                            etF.setText(bigDecimalMath(content, "0.1", multiplyOp).toString())
                        } else {
                            etMm.setText("0")
                            etM.setText("0")
                            etDm.setText("0")
                            etCm.setText("0")
                            etLkm.setText("0")
                            etLm.setText("0")
                            etC.setText("0")
                            etF.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            /**
             * 绑定温度转换的输入框事件
             */
            etSsd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Fills the other temperature fields from the text of etSsd. Three of them use
                // Double arithmetic on the shifted value held in celsius, while etLsds goes
                // through bigDecimalMath.
                override fun afterTextChanged(s: Editable?) {
                    if (etSsd.hasFocus()) {
                        if (isValidNumber(s)) {
                            // This starting value is always replaced by one of the two assignments
                            // below.
                            var celsius = 0.0
                            val content = s.toString().toDouble()
                            var shiftedZero = -1L
                            // content + 1 == 1 holds for zero and for values too small to change
                            // 1.0 as a Double, and those use −1, the shifted zero. Otherwise one is
                            // subtracted from the typed value with its decimals, so 25.7 gives 24.7.
                            if (content + 1 == 1.0) celsius = shiftedZero.toDouble()
                            else celsius = content - 1
                            // BigDecimal(Double) takes the Double's exact binary value, and
                            // RoundingMode.UP rounds any leftover digits away from zero. Input 1
                            // gives 0 × 1.8 + 33.8, which is stored just below 33.8, so the result
                            // becomes 33.80 and prints as "33.8". Input 0 uses −1 and gives "32".
                            // Because the result is stripped, a sum that rounds to 40.00 prints as
                            // "4E+1".
                            etHsd.setText(
                                (BigDecimal(celsius * 1.8 + 33.8 + 0).setScale(
                                    2, RoundingMode.UP
                                ).stripTrailingZeros().toString())
                            )
                            // This result is not stripped, so it prints two decimals. Input 1
                            // gives a shifted value of 0, and the result is "274.15".
                            etKsd.setText(
                                (BigDecimal(celsius * 1 + 274.15 + 0).setScale(
                                    2, RoundingMode.UP
                                ).toString())
                            )
                            // Rounds to one decimal with UP, so any digit past the first decimal
                            // raises the result. Input 1 gives 493.47, which prints as "493.5".
                            etLsd.setText(
                                (BigDecimal(celsius * 1.8 + 493.47 + 0).setScale(
                                    1, RoundingMode.UP
                                ).toString())
                            )
                            // This field gets the full typed value, not the shifted one.
                            // content.toString() yields Double text such as "25.0" or "1.0E7", and
                            // BigDecimal accepts both: 25.0 × 0.8 prints "20".
                            etLsds.setText(bigDecimalMath(content.toString(), "0.8", multiplyOp).toString())
                        } else {
                            // Resets only the four other temperature fields. Unlike the other
                            // groups' watchers, this else branch never runs bigDecimalMath.
                            etHsd.setText("0")
                            etKsd.setText("0")
                            etLsd.setText("0")
                            etLsds.setText("0")
                        }
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etHsd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etHsd as the source. All four results follow the pattern (value − 1) ×
                // factor + offset, with −1 used in place of value − 1 for zero. Each result is
                // rounded UP to two decimals and is not stripped.
                override fun afterTextChanged(s: Editable?) {
                    if (etHsd.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString().toDouble()
                            // Declared as a Float so that both branches of each if below have the
                            // same type.
                            var shiftedZero = -1f
                            // Here the fraction is kept. The value minus one is computed in Float
                            // and then widened to Double by the multiply with 0.555556. Zero and
                            // near-zero inputs use −1 instead.
                            etSsd.setText(
                                (BigDecimal(
                                    (if (content.toFloat() + 1 == 1f
                                    ) shiftedZero else content.toFloat() - 1) * 0.555556 + -17.22
                                ).setScale(2, RoundingMode.UP)
                                        ).toString()

                            )
                            // Input 1 gives a shifted value of 0, so the result is the offset
                            // alone and prints as "255.93".
                            etKsd.setText(
                                (BigDecimal(
                                    (if (content.toFloat() + 1 == 1f
                                    ) shiftedZero else content.toFloat() - 1) * 0.555556 + 255.93
                                ).setScale(2, RoundingMode.UP)

                                        ).toString()

                            )
                            // The Float shift carries Float rounding into the output. "25.7" as a
                            // Float is 25.700000762939453, so this sum is 485.3700007…, which UP
                            // rounds to 485.38.
                            etLsd.setText(
                                (BigDecimal(
                                    (if (content.toFloat() + 1 == 1f
                                    ) shiftedZero else content.toFloat() - 1) * 1 + 460.67
                                ).setScale(2, RoundingMode.UP)
                                        ).toString()

                            )
                            // The offset is negative, so small inputs give negative results. Input
                            // 1 prints "-13.78".
                            etLsds.setText(
                                (BigDecimal(
                                    (if (content.toFloat() + 1 == 1f
                                    ) shiftedZero else content.toFloat() - 1) * 0.444444 + -13.78
                                ).setScale(2, RoundingMode.UP)
                                        ).toString()

                            )
                        } else {
                            // Invalid text zeroes the other four fields. etHsd itself keeps what
                            // was typed.
                            etSsd.setText("0")
                            etKsd.setText("0")
                            etLsd.setText("0")
                            etLsds.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etKsd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etKsd as the source. Every result is (value − 1) × factor + offset on
                // Doubles, rounded UP to two decimals and then stripped.
                override fun afterTextChanged(s: Editable?) {
                    if (etKsd.hasFocus()) {
                        if (isValidNumber(s)) {
                            // −1.0 replaces value − 1 for zero and for inputs too small to change
                            // 1.0.
                            var shiftedZero = -1.0
                            val content = s.toString().toDouble()
                            // Same zero test and shift as the first temperature field. Results are
                            // stripped, so whole values can print in exponent form.
                            etSsd.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 1 + -272.15 + 0

                            ).setScale(2, RoundingMode.UP).stripTrailingZeros()
                                    ).toString()
                            )
                            // The offset equals the factor, so the output is 1.8 × the typed
                            // value. Zero gives −1.8 + 1.8, which is exactly zero. Input 1 gives
                            // the Double 1.8, which is stored slightly above 1.8, and UP turns it
                            // into 1.81.
                            etLsd.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 1.8 + 1.8 + 0

                            ).setScale(2, RoundingMode.UP).stripTrailingZeros()
                                    ).toString()
                            )
                            // Input 1 leaves only the offset, giving "-457.87".
                            etHsd.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 1.8 + -457.87 + 0

                            ).setScale(2, RoundingMode.UP).stripTrailingZeros()
                                    ).toString()
                            )
                            // The factor 0.8 is applied to the shifted value, so each whole unit
                            // of input changes this field by 0.8 before rounding.
                            etLsds.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 0.8 + -217.72 + 0

                            ).setScale(2, RoundingMode.UP).stripTrailingZeros()
                                    ).toString()
                            )
                        } else {
                            // The four other temperature fields show "0" while etKsd holds text
                            // that does not parse.
                            etSsd.setText("0")
                            etLsd.setText("0")
                            etHsd.setText("0")
                            etLsds.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etLsd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etLsd as the source. The same shift to −1 for zero applies, and every
                // result is rounded UP to two decimals without stripping.
                override fun afterTextChanged(s: Editable?) {
                    if (etLsd.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString().toDouble()
                            val shiftedZero = -1.0
                            // Input 1 leaves only the offset, so the result prints "-272.59".
                            etSsd.setText(
                                (BigDecimal(
                                    (if (content + 1 == 1.0) shiftedZero else content - 1) * 0.555556 + -272.59 + 0
                                ).setScale(2, RoundingMode.UP)).toString()
                            )
                            // (n − 1) × 5/9 + 5/9 equals 5/9 × n. The result is not stripped,
                            // so it always prints two decimals.
                            etKsd.setText(
                                (BigDecimal(
                                    (if (content + 1 == 1.0) shiftedZero else content - 1) * 0.555556 + 0.555556 + 0
                                ).setScale(2, RoundingMode.UP)).toString()
                            )
                            // The factor is 1, so this result equals the shifted value plus
                            // −458.67. Input 1 gives "-458.67".
                            etHsd.setText(
                                (BigDecimal(
                                    (if (content + 1 == 1.0) shiftedZero else content - 1) * 1 + -458.67 + 0
                                ).setScale(2, RoundingMode.UP)).toString()
                            )
                            // The factor 0.444444 applies to the shifted value, and the negative
                            // offset keeps small inputs negative.
                            etLsds.setText(
                                (BigDecimal(
                                    (if (content + 1 == 1.0) shiftedZero else content - 1) * 0.444444 + -218.08 + 0
                                ).setScale(2, RoundingMode.UP)).toString()
                            )
                        } else {
                            // The else branch writes "0" to each of the four other fields.
                            etSsd.setText("0")
                            etKsd.setText("0")
                            etHsd.setText("0")
                            etLsds.setText("0")
                        }
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etLsds.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etLsds as the source. etSsd gets the unshifted value through
                // bigDecimalMath, while the other three use the shifted Double form rounded UP to
                // two decimals.
                override fun afterTextChanged(s: Editable?) {
                    if (etLsds.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString().toDouble()
                            val shiftedZero = -1.0
                            // This field uses the full value through bigDecimalMath, while the
                            // three below use the shifted value. For example, 4 × 1.25 prints "5".
                            etSsd.setText(bigDecimalMath(content.toString(), "1.25", multiplyOp).toString()
                            )
                            // Not stripped, so trailing zeros stay. Input 1 gives 0 × 1.25 +
                            // 274.4, which is stored just below 274.4, and UP makes it "274.40".
                            etKsd.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 1.25 + 274.4 + 0
                            ).setScale(2, RoundingMode.UP)
                                    ).toString()
                            )
                            // 2.25 and 34.25 are exact in binary, so no hidden tail reaches the
                            // rounding. Input 1 gives "34.25", and input 0 gives −2.25 + 34.25,
                            // which prints "32.00".
                            etHsd.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 2.25 + 34.25 + 0
                            ).setScale(2, RoundingMode.UP)).toString()
                            )
                            // Uses the same factor as the line above with a larger offset, so this
                            // field always differs from etHsd by the difference between the two
                            // offsets before rounding.
                            etLsd.setText(                            (BigDecimal(
                                (if (content + 1 == 1.0) shiftedZero else content - 1) * 2.25 + 493.92 + 0
                            ).setScale(2, RoundingMode.UP)).toString()
                            )
                        } else {
                            // Clears the four other fields to "0" whenever the text is not a
                            // number.
                            etSsd.setText("0")
                            etKsd.setText("0")
                            etHsd.setText("0")
                            etLsd.setText("0")
                        }
                    }
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            /**
             * 绑定时间转换的输入框事件
             */
            etTimeS.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Fills every other time field from the text of etTimeS. Five factors divide and
                // three multiply. "90" gives etTimeM 1.5, etTimeH 0.025, etTimeT 0.001 and
                // etTimeHm 90000.
                override fun afterTextChanged(s: Editable?) {
                    // As in the other groups, the focus check lets the writes below reach the
                    // other time watchers without those watchers running.
                    if (etTimeS.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // Quotients come from the divide branch. For "6000000" the probe
                            // 100000.0 is 8 characters long, so etTimeM shows "1E+5".
                            etTimeM.setText(bigDecimalMath(content, "60", divideOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "3600", divideOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "86400", divideOp).toString())
                            etTimeZ.setText(bigDecimalMath(content, "604800", divideOp).toString())
                            // Inputs below 3153.6 give zero here, because that is where the
                            // quotient reaches 0.0001. "3154" gives 0.0001.
                            etTimeN.setText(bigDecimalMath(content, "31536000", divideOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "1000", multiplyOp).toString())
                            etTimeWm.setText(bigDecimalMath(content, "1000000", multiplyOp).toString())
                            // A factor this large still prints in full digits: "0.5" gives
                            // 500000000000.
                            etTimePm.setText(bigDecimalMath(content, "1000000000000", multiplyOp).toString())
                        } else {
                            // All eight other time fields reset to "0", including those the user
                            // may have typed into earlier.
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimeM.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeM as the source. Each factor is the matching factor in etTimeS's
                // watcher divided by 60, or multiplied by 60 for the products.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeM.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // "1.5" gives 90 here, which is the inverse of the 90 → 1.5 case in
                            // etTimeS's watcher.
                            etTimeS.setText(bigDecimalMath(content, "60", multiplyOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "60", divideOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "1440", divideOp).toString())
                            etTimeZ.setText(bigDecimalMath(content, "10080", divideOp).toString())
                            // Inputs below 52.56 give zero, because 52.56 / 525600 is 0.0001.
                            etTimeN.setText(bigDecimalMath(content, "525600", divideOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "60000", multiplyOp).toString())
                            etTimeWm.setText(bigDecimalMath(content, "60000000", multiplyOp).toString())
                            // Products are rebuilt from plain strings, so large ones such as 1 ×
                            // 60000000000000 print in full digits with no exponent.
                            etTimePm.setText(
                                bigDecimalMath(
                                    content,
                                    "60000000000000",
                                    multiplyOp
                                ).toString()
                            )
                        } else {
                            etTimeS.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimeH.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeH as the source. "36" gives etTimeS 129600, etTimeM 2160, etTimeT
                // 1.5, etTimeZ 0.2142 and etTimeN 0.0041, each quotient cut toward zero.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeH.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etTimeS.setText(bigDecimalMath(content, "3600", multiplyOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "60", multiplyOp).toString())
                            // "36" / "24" gives the probe 1.5, which is short, so the result keeps
                            // up to four decimals and prints "1.5".
                            etTimeT.setText(bigDecimalMath(content, "24", divideOp).toString())
                            etTimeZ.setText(bigDecimalMath(content, "168", divideOp).toString())
                            etTimeN.setText(bigDecimalMath(content, "8760", divideOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "3600000", multiplyOp).toString())
                            // Products keep their full integer digits, so "2" gives 7200000000.
                            etTimeWm.setText(bigDecimalMath(content, "3600000000", multiplyOp).toString())
                            etTimePm.setText(
                                bigDecimalMath(
                                    content,
                                    "3600000000000000",
                                    multiplyOp
                                ).toString()
                            )
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimeT.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeT as the source. Three products, two quotients and three more
                // products fill the fields. "10" gives etTimeZ 1.4285 and etTimeN 0.0273.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeT.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etTimeS.setText(bigDecimalMath(content, "86400", multiplyOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "1440", multiplyOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "24", multiplyOp).toString())
                            // The quotient 10 / 7 = 1.428571… is cut to 1.4285 rather than rounded
                            // to 1.4286.
                            etTimeZ.setText(bigDecimalMath(content, "7", divideOp).toString())
                            // Inputs below 0.0365 give zero here.
                            etTimeN.setText(bigDecimalMath(content, "365", divideOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "86400000", multiplyOp).toString())
                            etTimeWm.setText(bigDecimalMath(content, "86400000000", multiplyOp).toString())
                            etTimePm.setText(
                                bigDecimalMath(
                                    content,
                                    "86400000000000000",
                                    multiplyOp
                                ).toString()
                            )
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimeZ.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeZ as the source. Every factor multiplies except the one for etTimeN,
                // which divides by 52.14.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeZ.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etTimeS.setText(bigDecimalMath(content, "604800", multiplyOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "10080", multiplyOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "168", multiplyOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "7", multiplyOp).toString())
                            // "1" / "52.14" = 0.019179… is cut to 0.0191. "52.14" gives exactly 1.
                            etTimeN.setText(bigDecimalMath(content, "52.14", divideOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "604800000", multiplyOp).toString())
                            etTimeWm.setText(bigDecimalMath(content, "604800000000", multiplyOp).toString())
                            etTimePm.setText(
                                bigDecimalMath(
                                    content,
                                    "604800000000000000",
                                    multiplyOp
                                ).toString()
                            )
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }


            })
            etTimeN.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeN as the source, and every factor multiplies. "2" gives etTimeZ
                // 104.28 and etTimeT 730.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeN.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etTimeS.setText(bigDecimalMath(content, "31536000", multiplyOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "525600", multiplyOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "8760", multiplyOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "365", multiplyOp).toString())
                            // Multiplying by 52.14 here and dividing by it in etTimeZ's watcher
                            // keeps the two fields as each other's inverse, apart from the
                            // four-decimal cut.
                            etTimeZ.setText(bigDecimalMath(content, "52.14", multiplyOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "31536000000", multiplyOp).toString())
                            etTimeWm.setText(bigDecimalMath(content, "31536000000000", multiplyOp).toString())
                            // The 20-digit factor is parsed exactly by BigDecimal, so "1" prints
                            // all of its digits.
                            etTimePm.setText(
                                bigDecimalMath(
                                    content,
                                    "31536000000000000000",
                                    multiplyOp
                                ).toString()
                            )
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimeHm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeHm as the source. Six factors divide and two multiply, so most fields
                // receive smaller values than the input.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeHm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // Quotients smaller than 0.0001 become 0. For example, 1000 / 3600000
                            // gives 0.0002, and 1000 / 31536000000 gives 0.
                            etTimeS.setText(bigDecimalMath(content, "1000", divideOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "60000", divideOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "3600000", divideOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "86400000", divideOp).toString())
                            etTimeZ.setText(bigDecimalMath(content, "604800000", divideOp).toString())
                            etTimeN.setText(bigDecimalMath(content, "31536000000", divideOp).toString())
                            // "1.5" × 1000 gives 1500, with the trailing zeros of 1500.0000
                            // stripped before printing.
                            etTimeWm.setText(bigDecimalMath(content, "1000", multiplyOp).toString())
                            etTimePm.setText(bigDecimalMath(content, "1000000000", multiplyOp).toString())
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeWm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimeWm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimeWm as the source. Only etTimePm is a product.
                override fun afterTextChanged(s: Editable?) {
                    if (etTimeWm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            // Inputs below 100 give zero. "250" gives 0.00025, which is cut to
                            // 0.0002.
                            etTimeS.setText(bigDecimalMath(content, "1000000", divideOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "60000000", divideOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "3600000000", divideOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "86400000000", divideOp).toString())
                            etTimeZ.setText(bigDecimalMath(content, "604800000000", divideOp).toString())
                            etTimeN.setText(bigDecimalMath(content, "31536000000000", divideOp).toString())
                            // "1500" / "1000" gives 1.5, the inverse of etTimeHm's × 1000.
                            etTimeHm.setText(bigDecimalMath(content, "1000", divideOp).toString())
                            etTimePm.setText(bigDecimalMath(content, "1000000", multiplyOp).toString())
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimePm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
            etTimePm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Uses etTimePm as the source, and every factor divides. Inputs below 100000000
                // give zero in etTimeS, and large inputs switch to exponent form:
                // "1000000000000000000" gives etTimeS the probe 1000000.0, which prints "1E+6".
                override fun afterTextChanged(s: Editable?) {
                    if (etTimePm.hasFocus()) {
                        if (isValidNumber(s)) {
                            val content = s.toString()
                            etTimeS.setText(bigDecimalMath(content, "1000000000000", divideOp).toString())
                            etTimeM.setText(bigDecimalMath(content, "60000000000000", divideOp).toString())
                            etTimeH.setText(bigDecimalMath(content, "3600000000000000", divideOp).toString())
                            etTimeT.setText(bigDecimalMath(content, "86400000000000000", divideOp).toString())
                            etTimeZ.setText(bigDecimalMath(content, "604800000000000000", divideOp).toString())
                            etTimeN.setText(bigDecimalMath(content, "31536000000000000000", divideOp).toString())
                            etTimeHm.setText(bigDecimalMath(content, "1000000000", divideOp).toString())
                            // "1000000" gives 1 here. etTimeWm's watcher multiplies by the same
                            // factor in the other direction.
                            etTimeWm.setText(bigDecimalMath(content, "1000000", divideOp).toString())
                        } else {
                            etTimeS.setText("0")
                            etTimeM.setText("0")
                            etTimeH.setText("0")
                            etTimeT.setText("0")
                            etTimeZ.setText("0")
                            etTimeN.setText("0")
                            etTimeHm.setText("0")
                            etTimeWm.setText("0")
                        }
                    }

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }


            })
        }

    }

    private fun isValidNumber(s: Editable?): Boolean {
        var number: Float? = null
        if (s != null) {
            // toFloatOrNull returns null for text such as "", "-" and "." instead of throwing.
            // "12.5" and "1." parse.
            number = s.toString().toFloatOrNull()
        }
        // True only when the text exists, is non-empty and parsed as a Float.
        return s != null && s.toString().isNotEmpty() && number != null
    }

    override fun getLayoutId(): Int = com.jallenia.base.R.layout.activity_unit_convert

    /**
     * Sets up the title bar and the visible group before attaching the watchers.
     */
    override fun initView() {
        // The Intent must carry a String extra named "type". If the extra is missing, the cast
        // throws and the screen never finishes setting up.
        val title: String = intent.getStringExtra("type") as String
        mDataBinding.titleBar.apply {
            // The back icon closes this screen with finish().
            findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
                finish()
            }
            // The same "type" text appears as the title and selects the visible group below.
            findViewById<TextView>(com.jallenia.ad.R.id.tv_title).setText(title)
        }
        // Each layout is shown only when the title equals its exact string, so at most one group
        // is visible. An unmatched title hides all three, but initData still attaches every
        // watcher.
        mDataBinding.layoutLength.visibility = if (title == "长度转换") View.VISIBLE else View.GONE
        mDataBinding.layoutTemperature.visibility = if (title == "温度转换") View.VISIBLE else View.GONE
        mDataBinding.layoutTime.visibility = if (title == "时间转换") View.VISIBLE else View.GONE
        StatusBarHelper.with(this).titleBar(mDataBinding.titleBar).init()
        // Called last, so the watchers are attached once the views are configured. Each call would
        // add a second watcher to every field.
        initData()
    }

    /**
     * Nothing is observed here. Every field update comes from the watchers attached in initData.
     */
    override fun initDataObserver() {

    }


}
