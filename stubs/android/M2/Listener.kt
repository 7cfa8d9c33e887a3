// Stand-in for an obfuscated media3 internal: a player listener type.
package M2

interface j_2
