package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Codec2 {

    public static final Charset UTF8;

    public static byte[] decode(String encodedString) {

        byte[] inputBytes = encodedString.getBytes(UTF8);
        int estimatedDecodedLength = inputBytes.length * 3 / 4;
        byte[] decodedBytes = new byte[estimatedDecodedLength];
        int currentByteIndex = 0;
        int currentShiftStage = 0;
        int accumulatedValue = 0;
        int[] decodeTable = Base64Tables.DECODE;

        for (int inputIndex = 0; inputIndex < inputBytes.length; ) {
            if (currentShiftStage == 0) {
                while (inputIndex + 4 <= inputBytes.length) {

                    accumulatedValue = (decodeTable[inputBytes[inputIndex] & 255] << 18)
                            | (decodeTable[inputBytes[inputIndex + 1] & 255] << 12)
                            | (decodeTable[inputBytes[inputIndex + 2] & 255] << 6)
                            | decodeTable[inputBytes[inputIndex + 3] & 255];

                    if (accumulatedValue >= 0) {
                        decodedBytes[currentByteIndex + 2] = (byte) accumulatedValue;
                        decodedBytes[currentByteIndex + 1] = (byte) (accumulatedValue >> 8);
                        decodedBytes[currentByteIndex] = (byte) (accumulatedValue >> 16);
                        currentByteIndex += 3;
                        inputIndex += 4;
                    } else break;
                }
                if (inputIndex >= inputBytes.length) break;
            }

            int decodedSymbol = decodeTable[inputBytes[inputIndex++] & 255];
            switch (currentShiftStage) {
                case 0:
                    if (decodedSymbol >= 0) {
                        accumulatedValue = decodedSymbol;
                        ++currentShiftStage;
                    } else if (decodedSymbol != -1) {
                        ExceptionHelper.throwIllegalArgument("bad base-64");
                        return null;
                    }
                    break;
                case 1:
                    if (decodedSymbol >= 0) {
                        accumulatedValue = (accumulatedValue << 6) | decodedSymbol;
                        ++currentShiftStage;
                    } else if (decodedSymbol != -1) {
                        ExceptionHelper.throwIllegalArgument("bad base-64");
                        return null;
                    }
                    break;
                case 2:
                    if (decodedSymbol >= 0) {
                        accumulatedValue = (accumulatedValue << 6) | decodedSymbol;
                        ++currentShiftStage;
                    } else if (decodedSymbol == -2) {
                        decodedBytes[currentByteIndex++] = (byte) (accumulatedValue >> 4);
                        currentShiftStage = 4;
                    } else if (decodedSymbol != -1) {
                        ExceptionHelper.throwIllegalArgument("bad base-64");
                        return null;
                    }
                    break;
                case 3:
                    if (decodedSymbol >= 0) {
                        accumulatedValue = (accumulatedValue << 6) | decodedSymbol;

                        decodedBytes[currentByteIndex + 2] = (byte) accumulatedValue;
                        decodedBytes[currentByteIndex + 1] = (byte) (accumulatedValue >> 8);
                        decodedBytes[currentByteIndex] = (byte) (accumulatedValue >> 16);

                        currentByteIndex += 3;
                        currentShiftStage = 0;
                    } else if (decodedSymbol == -2) {
                        decodedBytes[currentByteIndex + 1] = (byte) (accumulatedValue >> 2);
                        decodedBytes[currentByteIndex] = (byte) (accumulatedValue >> 10);
                        currentByteIndex += 2;
                        currentShiftStage = 5;
                    } else if (decodedSymbol != -1) {
                        ExceptionHelper.throwIllegalArgument("bad base-64");
                        return null;
                    }
                    break;
                case 4:
                    if (decodedSymbol == -2) {
                        ++currentShiftStage;
                    } else if (decodedSymbol != -1) {
                        ExceptionHelper.throwIllegalArgument("bad base-64");
                        return null;
                    }
                    break;
                case 5:
                    if (decodedSymbol != -1) {
                        ExceptionHelper.throwIllegalArgument("bad base-64");
                        return null;
                    }
            }
        }

        switch (currentShiftStage) {
            case 1:
            case 4:
                ExceptionHelper.throwIllegalArgument("bad base-64");
                return null;
            case 2:
                decodedBytes[currentByteIndex++] = (byte) (accumulatedValue >> 4);
                break;
            case 3:
                decodedBytes[currentByteIndex++] = (byte) (accumulatedValue >> 10);
                decodedBytes[currentByteIndex++] = (byte) (accumulatedValue >> 2);
                break;
        }

        if (currentByteIndex == decodedBytes.length) return decodedBytes;

        byte[] trimmedBytes = new byte[currentByteIndex];
        System.arraycopy(decodedBytes, 0, trimmedBytes, 0, currentByteIndex);
        return trimmedBytes;
    }

    public static byte[] encode(byte[] sourceData) {

        int sourceLength = sourceData.length;
        byte[] encodingTable = Base64Tables.ENCODE;
        int encodedLength = sourceLength / 3 << 2;
        byte[] encodedBytes = new byte[sourceLength % 3 > 0 ? encodedLength + 4 : encodedLength];

        int sourceIndex = 0;
        int groupIndex = 0;
        int remainingLines = -1;

        while (sourceIndex + 3 <= sourceLength) {

            int combinedTriplet = ((sourceData[sourceIndex] & 0xFF) << 16)
                    | ((sourceData[sourceIndex + 1] & 0xFF) << 8)
                    | (sourceData[sourceIndex + 2] & 0xFF);

            encodedBytes[groupIndex] = encodingTable[(combinedTriplet >> 18) & 63];
            encodedBytes[groupIndex + 1] = encodingTable[(combinedTriplet >> 12) & 63];
            encodedBytes[groupIndex + 2] = encodingTable[(combinedTriplet >> 6) & 63];
            encodedBytes[groupIndex + 3] = encodingTable[combinedTriplet & 63];

            groupIndex += 4;
            sourceIndex += 3;
            --remainingLines;

            if (remainingLines == 0) {
                remainingLines = 19;
                encodedBytes[groupIndex++] = 10;
            }
        }

        if (sourceIndex == sourceLength - 1) {
            int value = (sourceData[sourceIndex] & 0xFF) << 4;
            encodedBytes[groupIndex] = encodingTable[(value >> 6) & 63];
            encodedBytes[groupIndex + 1] = encodingTable[value & 63];
            encodedBytes[groupIndex + 2] = 61;
            encodedBytes[groupIndex + 3] = 61;
        } else if (sourceIndex == sourceLength - 2) {
            int value = ((sourceData[sourceIndex] & 0xFF) << 10)
                    | ((sourceData[sourceIndex + 1] & 0xFF) << 2);
            encodedBytes[groupIndex] = encodingTable[(value >> 12) & 63];
            encodedBytes[groupIndex + 1] = encodingTable[(value >> 6) & 63];
            encodedBytes[groupIndex + 2] = encodingTable[value & 63];
            encodedBytes[groupIndex + 3] = 61;
        }

        return encodedBytes;
    }

    static {
        UTF8 = Charset.forName("UTF-8");
    }
}
