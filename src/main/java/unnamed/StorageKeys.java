/*
 * Holds eight string constants, each decoded from byte arrays once when the interface is
 * initialized; it declares no methods and carries no state beyond these values.
 */
package unnamed;

public interface StorageKeys {
  String KEY_A = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_B = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_C = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_D = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_E = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_F = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_G = StringDecoder.decode(
      new byte[] {},
      new byte[] {});

  String KEY_H = StringDecoder.decode(
      new byte[] {},
      new byte[] {});
}
