/*
 * Writes a Table with a round, a table update, buy-ins and a subscription through Java
 * serialization, as an Intent extra travels, then reads it back. The four nested parts are
 * compared with equals. Every nested type must be Serializable, or writeObject throws
 * NotSerializableException.
 */
package com.quareren.rummy.lobby.data

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The other version's lobby Table, written as a Serializable extra is written between screens. */
class TableTest {

    @Test
    fun aTableWithItsRoundBuyInsAndUpdateIsWrittenAndReadBack() {
        // slabs holds the Pair 10.0 to 20.0; Kotlin's Pair is Serializable, so it survives the
        // write.
        val table = Table(
            id = "T1", tableUpdate = TableUpdate(id = "T1", players = arrayListOf("u1")),
            buyInsInfo = arrayListOf(BuyInData(buyInId = "B1", slabs = mutableListOf(10.0 to 20.0))),
            round = Round("R1", 2), subscriptions = arrayListOf(Subscription(subscriptionId = "S1"))
        )
        // also returns the byte stream itself, so toByteArray runs after use has closed, and so
        // flushed, the ObjectOutputStream.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(table) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as Table
        // Wrapping the four parts in lists gives one assertion whose failure message prints all of
        // them; equality rests on each type's equals.
        assertEquals(listOf(table.round, table.tableUpdate, table.buyInsInfo, table.subscriptions),
            listOf(read.round, read.tableUpdate, read.buyInsInfo, read.subscriptions))
    }
}
