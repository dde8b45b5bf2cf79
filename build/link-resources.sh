#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied to target/aars, puts their classes on the class path,
# links the app's resources with theirs through Debian's aapt into R classes and target/resources.ap_,
# and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_args=() packages=()
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  if [ -f "$T/aars/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  if [ -f "$T/aars/main/$name.aar" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=logoesport.maker.yadesign
PROPS
