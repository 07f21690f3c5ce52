/*
 * Converts a ULong to and from a Long with the same bits, so values above Long.MAX_VALUE travel as
 * negative longs.
 */
package serializers

import Ob.B

public object ULongSerializer : Nb.b_2<ULong> {
    override val descriptor: Pb.f_2 =
        Rb.a("kotlin.ULong", Long.B())

    public override fun deserialize(decoder: Qb.e_2): ULong = decoder.q(descriptor).t().toULong()
    public override fun serialize(encoder: Qb.f_2, value: ULong) = encoder.n(descriptor).C(value.toLong())
}
