/*
 * Computes, with BigInteger arithmetic modulo p = 2^255 − 19, the constants and base-point tables
 * of the twisted Edwards curve −x² + y² = 1 + d·x²·y², with d = −121665/121666. Everything is
 * built once in the static initializer: the scalar constants first, then the base point from y =
 * 4/5, then limb copies through FieldLimbs.fromBytes, and then the tables, which are filled by
 * repeated affine additions and stored through toPrecomp. The helper methods read curveD, curveD2
 * and sqrtM1, so those fields must be set before any of the helpers run.
 */
package app.crypto;

import java.math.BigInteger;

public final class EdwardsCurve {

    public static final BigInteger curveD;
    public static final BigInteger curveD2;
    public static final long[] curveDLimbs;
    public static final long[] curveD2Limbs;
    public static final BigInteger sqrtM1;
    public static final long[] sqrtM1Limbs;
    public static final CurvePoints.Precomputed[][] precompTable;
    public static final CurvePoints.Precomputed[] basePrecomp;
    /**
     * This initializer sits above the static block and so runs before it, which keeps fieldPrime
     * non-null for every computation in the block.
     */
    public static final BigInteger fieldPrime =
            BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));

    static {
        curveD = BigInteger.valueOf(-121665)
                .multiply(BigInteger.valueOf(121666).modInverse(fieldPrime))
                .mod(fieldPrime);
        curveD2 = BigInteger.valueOf(2).multiply(curveD).mod(fieldPrime);
        // Gives 2^((p−1)/4) mod p; recoverX uses it as a square root of −1 when its first
        // candidate root fails.
        sqrtM1 = BigInteger.valueOf(2).modPow(fieldPrime.subtract(BigInteger.ONE)
                .divide(BigInteger.valueOf(4)), fieldPrime);
        Point2 basePoint = new Point2();

        // Base point Y-coordinate
        basePoint.y = BigInteger.valueOf(4)
                .multiply(BigInteger.valueOf(5).modInverse(fieldPrime))
                .mod(fieldPrime);
        // recoverX needs curveD and sqrtM1, which is why both are assigned above this call.
        basePoint.x = recoverX(basePoint.y);

        // Convert constants to limb form
        curveDLimbs = FieldLimbs.fromBytes(toLittleEndian32(curveD));
        curveD2Limbs = FieldLimbs.fromBytes(toLittleEndian32(curveD2));
        sqrtM1Limbs = FieldLimbs.fromBytes(toLittleEndian32(sqrtM1));

        // Initialize precomputation table
        precompTable = new CurvePoints.Precomputed[32][8];
        Point2 point = basePoint;
        for (int i = 0; i < 32; i++) {
            Point2 temp = point;
            for (int j = 0; j < 8; j++) {
                precompTable[i][j] = toPrecomp(temp);
                temp = addPoints(temp, point);
            }
            // Eight doublings multiply point by 2^8, so the next row starts at 256 times the
            // current one.
            for (int j = 0; j < 8; j++) {
                point = addPoints(point, point);
            }
        }

        // Odd multiples of the base point: B, 3B, 5B, ..., 15B
        Point2 doubledBase = addPoints(basePoint, basePoint);
        basePrecomp = new CurvePoints.Precomputed[8];
        // Entry i holds (2i+1)·B, so basePrecomp[0] is B and basePrecomp[7] is 15B.
        for (int i = 0; i < 8; i++) {
            basePrecomp[i] = toPrecomp(basePoint);
            basePoint = addPoints(basePoint, doubledBase);
        }
    }

    /**
     * Expects a non-negative value below 2^256. The big-endian bytes are right-aligned into 32
     * bytes and then reversed, so the value 1 ends up in bytes[0].
     */
    public static byte[] toLittleEndian32(BigInteger value) {
        byte[] bytes = new byte[32];
        byte[] bytes2 = value.toByteArray();
        System.arraycopy(bytes2, 0, bytes, 32 - bytes2.length, bytes2.length);
        for (int i = 0; i < 16; i++) {
            byte temp = bytes[i];
            bytes[i] = bytes[31 - i];
            bytes[31 - i] = temp;
        }
        return bytes;
    }

        // Helper function for point addition in affine coordinates
        public static Point2 addPoints(Point2 point1, Point2 point2) {
            // Uses the a = −1 addition law, which also covers doubling when both arguments are the
            // same point. modInverse throws ArithmeticException if 1 ± d·x1·x2·y1·y2 ≡ 0 mod p.
            Point2 result = new Point2();
            BigInteger term = curveD.multiply(point1.x.multiply(point2.x)
                    .multiply(point1.y).multiply(point2.y)).mod(fieldPrime);

            result.x = point1.x.multiply(point2.y).add(point2.x.multiply(point1.y))
                    .multiply(BigInteger.ONE.add(term).modInverse(fieldPrime))
                    .mod(fieldPrime);
            result.y = point1.y.multiply(point2.y).add(point1.x.multiply(point2.x))
                    .multiply(BigInteger.ONE.subtract(term).modInverse(fieldPrime))
                    .mod(fieldPrime);

            return result;
        }

        // Helper function to recover x-coordinate from y-coordinate
        public static BigInteger recoverX(BigInteger y) {
            // Solves x² = (y² − 1)/(d·y² + 1); x2 is not reduced, and the modPow and the check
            // below allow for that.
            BigInteger x2 = y.pow(2).subtract(BigInteger.ONE)
                    .multiply(curveD.multiply(y.pow(2)).add(BigInteger.ONE)
                            .modInverse(fieldPrime));
            // Raising to (p+3)/8 gives a root of x2 or of −x2; the check below tells the two cases
            // apart.
            BigInteger x = x2.modPow(fieldPrime
                    .add(BigInteger.valueOf(3))
                    .divide(BigInteger.valueOf(8)), fieldPrime);
            if (!x.pow(2).subtract(x2).mod(fieldPrime)
                    .equals(BigInteger.ZERO)) {
                x = x.multiply(sqrtM1).mod(fieldPrime);
            }
            // The even root is chosen, so the base point's x is always the even one of ±x.
            if (x.testBit(0)) {
                x = fieldPrime.subtract(x);
            }
            return x;
        }

        /**
         * A mutable affine point; both coordinates stay null until they are assigned.
         */
        public static class Point2 {
            public BigInteger y;
            public BigInteger x;
        }

        // Helper function to convert point to precomputation format
        public static CurvePoints.Precomputed toPrecomp(Point2 point) {
            // Stores y+x, y−x and 2d·x·y. Because mod always returns a non-negative value, y−x is
            // reduced correctly even when x > y.
            long[] yPlusX = FieldLimbs.fromBytes(toLittleEndian32(point.y.add(point.x)
                    .mod(fieldPrime)));
            long[] yMinusX = FieldLimbs.fromBytes(toLittleEndian32(point.y.subtract(point.x)
                    .mod(fieldPrime)));
            long[] xy2d = FieldLimbs.fromBytes(toLittleEndian32(curveD2
                    .multiply(point.x)
                    .multiply(point.y)
                    .mod(fieldPrime)));
            return new CurvePoints.Precomputed(yPlusX, yMinusX, xy2d);
        }
  }
