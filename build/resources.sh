#!/usr/bin/env bash
# Compiles the app's resources and those of every AAR on the class path with Debian's aapt2,
# links them against the framework into target/resources.apk with R classes for the app and
# each library package, and tells Robolectric where they are. Run by the pom (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}; gen=$t/generated-sources/aapt; work=$t/aapt
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" "$work"; mkdir -p "$gen" "$work/libs" "$t/robolectric/com/android/tools"
overlays=(); packages=()
for jar in $(tr ':' ' ' < $t/classpath.txt); do
  aar=${jar%.jar}.aar
  [ -f "$aar" ] || continue
  name=$(basename "${jar%.jar}")
  dir=$work/libs/$name
  mkdir -p "$dir"; unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/$name.zip"
    overlays+=(-R "$work/$name.zip")
  fi
done
cat build/stable-ids/*.txt > "$work/stable-ids.txt"
aapt2 compile --dir src/main/res -o "$work/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.elmerio$' | sort -u | paste -sd: -)
aapt2 link -o $t/resources.apk -I $framework --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --no-version-vectors --extra-packages "$extra" --stable-ids "$work/stable-ids.txt" \
  --java "$gen" "${overlays[@]}" -R "$work/app.zip" $([ -d src/main/assets ] && echo -A src/main/assets)
cat > $t/robolectric/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $t/resources.apk)
android_custom_package=com.elmerio
PROPS
